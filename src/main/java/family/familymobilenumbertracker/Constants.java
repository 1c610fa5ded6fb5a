/*
 * Holds two mutable static strings any class may set, plus fixed keys for date, duration, read
 * flag, name, phone number, time and type.
 */
package family.familymobilenumbertracker;

public class Constants {
    public static  String conatcatnomber;
    public static  String conatcatname;
    public static final String DATE = "date";
    public static final String DURATION = "duration";
    public static final String ISREAD = "is_read";
    public static final String NAME = "name";
    public static final String PHONENO = "phone_no";
    public static final String TIME = "time";
    public static final String TYPE = "type";
}
