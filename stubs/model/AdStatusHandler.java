package model;

import ads.AdStatus;

// Stand-in for an ads SDK internal that takes an initialization status.
public interface AdStatusHandler {
    void handle(AdStatus status);
}
