/*
 * Wraps one public mutable int, which the constructor sets and getValue or the field reads.
 */
package app.constants;

public class IntHolder {
    public static int FIRST_VALUE=2;
    public static int SECOND_VALUE=1;
    public int getValue() {
        return value;
    }

    public int value=-1;

    public IntHolder(int value) {
        this.value = value;
    }
}
