/*
 * Declares one permission name as a constant in a nested class.
 */
package family.familymobilenumbertracker;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.familytracker.findlocation.permission.C2D_MESSAGE";
    }
}
