/*
 * Holds one mutable static int resource identifier; the private constructor prevents
 * instantiation.
 */
package resourceids;

public final class ResourceIds {
    public static int RESOURCE_ID = 2131296519;

    private ResourceIds() {}
}
