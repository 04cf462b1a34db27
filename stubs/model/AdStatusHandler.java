// Stand-in for an ads SDK internal that takes an initialization status.
package model;

import ads.AdStatus;

public interface AdStatusHandler {
    void handle(AdStatus status);
}
