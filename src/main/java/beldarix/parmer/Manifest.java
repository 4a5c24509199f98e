/*
 * Exposes the package's C2D_MESSAGE permission name as a constant inside a nested permission
 * class.
 */
package beldarix.parmer;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "beldarix.parmer.permission.C2D_MESSAGE";
    }
}
