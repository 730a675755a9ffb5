package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.json.JSONException;
import cn.aldevia.sdk.common.json.JSONObject;

/**
 * Shared JSON round trip, cloning, equality and hashing for transmittable models, built on copy,
 * generateInstance, putJson, isFieldEquals and generateHashCode.
 */
public abstract class AbsTransmitModel<T extends XLinkTransmittable> implements XLinkTransmittable<T> {
    protected void updateModel(String json) throws IllegalArgumentException {
        if(!updateFromJson(json)) {
            throw new IllegalArgumentException("error occurs when parsing json to be a " + getClass().getSimpleName());
        }
    }

    @Override
    public boolean update(T src, boolean isUpdate) {
        Class clazz = getClass();
        // Only a source of the same or a sub class is copied; anything else returns false and
        // leaves this unchanged.
        if (clazz.isInstance(src)) {
            copy((T) this, src, isUpdate);
            return true;
        }
        return false;
    }

    /**
     * generate a clone
     */
    @Override
    public T clone() {
        // A null JSONObject yields a blank instance that copy then fills from this object.
        T clone = generateInstance(null);
        copy(clone, (T) this,true);
        return clone;
    }

    /**
     * clone a instance or update from jsonobject
     * @param dst new build instance or current instance。current instance return while updating
     * @param src updated instance or jsonobject generated clone instance
     * @param isUpdate copy or update clone instance
     * @see XLinkTransmittable#update(XLinkTransmittable, boolean)
     * @see AbsThingModel#copy(AbsThingModel, AbsThingModel, boolean) 
     */
    protected abstract void copy(T dst, T src, boolean isUpdate); 

    @Override
    public String toJson() {
        return toJsonObj().toString();
    }

    @Override
    public JSONObject toJsonObj() {
        JsonBuilder jsonBuilder = new JsonBuilder();
        putJson(jsonBuilder);
        return jsonBuilder.toJsonObj();
    }

    /**
     * instantiate or update jsonbuilder
     * @param jsonBuilder jsonbuilder to be update
     * @see AbsThingModel#putJson(JsonBuilder) 
     */
    protected abstract void putJson(JsonBuilder jsonBuilder);

    @Override
    public boolean updateFromJson(String json) {
        try {
            // The whole JSON is parsed into a temporary instance first, so a parse failure leaves
            // this object untouched.
            T t = generateInstance(new JSONObject(json));
            copy((T) this, t, false);
            return true;
        } catch (IllegalArgumentException | JSONException | ClassCastException e) {
            // do nothing
            return false;
        } 
    }

    /**
     * 由json字符串实例化一个对应的实例
     * @param jsonObject 解析来源的json字符串
     * @return 实例对象
     * @see AbsThingModel#generateInstance(JSONObject)
     */
    protected abstract T generateInstance(JSONObject jsonObject);

    @Override
    public int hashCode() {
        // The Object identity hash is passed in, but subclasses may ignore it so that equal values
        // hash alike.
        return generateHashCode(super.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        // Uses isInstance, so a subclass object can equal a superclass instance but not the
        // reverse; equality is not symmetric across subclasses.
        return getClass().isInstance(obj) && isFieldEquals((T) obj);
    }

    @Override
    public String toString() {
        return toJson();
    }

    /**
     * 获取实例的hash码
     * @param superHashCode 父类的hash码
     * @return 父类基础上当前类可能存在的值 
     */
    protected abstract int generateHashCode(int superHashCode);

    /**
     * 值对象判定是否相等
     * @param obj 被对比对象
     * @return 是否相等
     */
    protected abstract boolean isFieldEquals(T obj);
}
