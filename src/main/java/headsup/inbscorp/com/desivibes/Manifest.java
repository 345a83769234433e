/*
 * Exposes one custom permission name as a string constant nested in the permission class.
 */
package headsup.inbscorp.com.desivibes;

public final class Manifest {
    /**
     * The Manifest permission.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "headsup.inbscorp.com.desivibes.permission.C2D_MESSAGE";
    }
}
