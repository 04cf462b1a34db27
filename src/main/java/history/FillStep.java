package history;

/** One entry of the fill screen's history (PaintView adds one per fill). */
public class FillStep {
    public FillStep(int kind) {
    }
}
