package i;

/** The inline ad of a screen: its three ad units and whether it is to be shown. */
public class InlineAdManager {

    public final String[] adUnitIds;
    /**
     * Starts hidden and stays so until setVisible(true).
     */
    public boolean visible = false;

    public InlineAdManager(String unitId1, String unitId2, String unitId3) {
        adUnitIds = new String[]{unitId1, unitId2, unitId3};
    }

    public static InlineAdManager create(String unitId1, String unitId2, String unitId3) {
        return new InlineAdManager(unitId1, unitId2, unitId3);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
