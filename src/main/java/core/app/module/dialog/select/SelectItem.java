/*
 * A popup choice holds only its text, fixed when it is made. The builder stores the text, and
 * build makes a new item on each call, so one builder can produce several.
 */
package core.app.module.dialog.select;

/**
 * One choice of a list popup.
 */
public class SelectItem {
    private final String text;

    private SelectItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public static class SelectItemBuilder {
        private String text;

        public static SelectItemBuilder builder() {
            return new SelectItemBuilder();
        }

        public SelectItemBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public SelectItem build() {
            // If setText was never called, the item's text is null.
            return new SelectItem(text);
        }
    }
}
