/*
 * Base for trigger actions whose hash is the action type shifted left thirty bits.
 */
package cn.aldevia.sdk.core.model;

abstract class AbsTriggerAction<T extends XLinkTransmittable> extends AbsTransmitModel<T> implements XLinkTriggerAction<T> {
    @Override
    public int hashCode() {
        return getActionType() << 30;
    }
}
