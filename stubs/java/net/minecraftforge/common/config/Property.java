// Stand-in for Forge 1.12.2 (not Forge's code): one typed config value (S string, I integer, B boolean) or a string list.
package net.minecraftforge.common.config;

public class Property {
    final char type;
    String defaultValue;
    String comment;
    String value;
    String[] values;

    Property(char type, String defaultValue, String value, String[] values) {
        this.type = type;
        this.defaultValue = defaultValue;
        this.value = value;
        this.values = values;
    }

    public String getString() {
        return value;
    }

    public int getInt() {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException exception) {
            return Integer.parseInt(defaultValue);
        }
    }

    public boolean getBoolean() {
        // Case matters here: "TRUE" gives the default, where Forge, ignoring case, reads it as
        // true.
        return value.equals("true") || (!value.equals("false") && Boolean.parseBoolean(defaultValue));
    }

    public String[] getStringList() {
        return values;
    }

    public void set(String value) {
        this.value = value;
    }

    public void set(int value) {
        set(Integer.toString(value));
    }

    public void set(boolean value) {
        set(Boolean.toString(value));
    }

    public void set(String[] values) {
        this.values = values.clone();
    }
}
