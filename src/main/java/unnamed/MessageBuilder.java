/*
 * Builder for FieldMessage whose setters call copyInstance while needsCopy is set and then write
 * through static FieldMessage setters on the held instance.
 */
package unnamed;

public final class MessageBuilder extends BaseOptions implements OptionsOrBuilder {
    public MessageBuilder() {
        super(FieldMessage.getDefaultInstance());
    }

    public final void clearField() {
        // needsCopy is cleared after the first copyInstance, so later edits within this builder do
        // not repeat it.
        if (this.needsCopy) {
            copyInstance();
            this.needsCopy = false;
        }
        FieldMessage.clearField((FieldMessage) this.instance);
    }

    public final void setField(FieldValue value) {
        if (this.needsCopy) {
            copyInstance();
            this.needsCopy = false;
        }
        FieldMessage.setField((FieldMessage) this.instance, value);
    }

    public MessageBuilder(OptionsHolder options) {
        super(options);
    }
}
