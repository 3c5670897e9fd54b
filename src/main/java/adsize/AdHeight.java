package adsize;

/** Height of a native ad layout. */
public enum AdHeight {
    /**
     * The labels match the two layouts NativeAdFactory inflates, 300dp and 100dp.
     */
    HEIGHT_300DP("300dp"),
    HEIGHT_100DP("100dp");

    private final String label;

    AdHeight(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
