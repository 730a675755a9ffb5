/*
 * Base for trigger conditions whose hash is the condition type shifted left twenty-eight bits.
 */
package cn.aldevia.sdk.core.model;

abstract class AbsTriggerCondition<T extends XLinkTransmittable> extends AbsTransmitModel<T> implements XLinkTriggerCondition<T> {
    @Override
    public int hashCode() {
        return getConditionType() << 28;
    }
}
