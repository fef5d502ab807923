/*
 * Holds an offer's title and, from the two-argument constructor, the package name used to record
 * and check the app; the one-argument constructor leaves packageName null.
 */
package qualerix.earnmoneyvideoapps.earnmoneywatchvideos.model;

public class OfferModel {
    private String title;
    private String packageName;

    public OfferModel(String title) {
        this.title = title;
    }

    // An offer app: its name and its package
    public OfferModel(String title, String packageName) {
        this.title = title;
        this.packageName = packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageName() {
        return packageName;
    }
}
