package history;

/** One entry of the fill screen's history (PaintView adds one per fill). */
public class FillStep {
    public final int kind;

    public FillStep(int kind) {
        this.kind = kind;
    }
}
