/*
 * Turns a product thing model from the API into the scene module's thing model. The top-level
 * convert walks the attribute, event and service lists. The private helpers build the shared
 * pieces that those three kinds reuse: names, types, codes and field lists. Each helper maps a
 * null input to null, except the field-list helper, which returns an empty list.
 */
package cn.aldevia.smarthome_v2_android.api.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.productapi.ThingModel;
import cn.aldevia.estate.api.models.productapi.ThingModelAttribute;
import cn.aldevia.estate.api.models.productapi.ThingModelCode;
import cn.aldevia.estate.api.models.productapi.ThingModelEvent;
import cn.aldevia.estate.api.models.productapi.ThingModelField;
import cn.aldevia.estate.api.models.productapi.ThingModelName;
import cn.aldevia.estate.api.models.productapi.ThingModelService;
import cn.aldevia.estate.api.models.productapi.ThingModelType;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelAttribute;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelCode;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelEvent;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelField;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelName;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelService;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModelType;

import java.util.ArrayList;
import java.util.List;

public class ThingModel2SHThingModelConverter extends EntityConverter<ThingModel, SHThingModel> {

    /**
     * The source must be non-null. xnms and metadata are assigned as they are, so the result
     * refers to the same objects as the source.
     */
    @Override
    public SHThingModel convert(ThingModel dataSource) {
        SHThingModel shThingModel = new SHThingModel();
        shThingModel.xnms = dataSource.xnms;
        shThingModel.metadata = dataSource.metadata;
        // The three lists are created before the null checks, so callers always get non-null
        // lists. For example, a source with no events gives an empty events list.
        shThingModel.attributes = new ArrayList<>();
        shThingModel.events = new ArrayList<>();
        shThingModel.services = new ArrayList<>();

        if (dataSource.attributes != null) {
            // Elements of the attribute list must be non-null, since each one is read without a
            // check. Field lists differ here, because their null elements are skipped.
            for (ThingModelAttribute attribute : dataSource.attributes) {
                SHThingModelAttribute shThingModelAttribute = new SHThingModelAttribute();
                shThingModelAttribute.access = attribute.access;
                shThingModelAttribute.defaultValue = attribute.defaultValue;
                shThingModelAttribute.field = attribute.field;
                // Numeric bounds are stored as their String.valueOf text. A missing bound stays
                // null rather than becoming the text "null".
                shThingModelAttribute.max = attribute.max == null ? null : String.valueOf(attribute.max);
                shThingModelAttribute.min = attribute.min == null ? null : String.valueOf(attribute.min);
                shThingModelAttribute.symbol = attribute.symbol;
                shThingModelAttribute.fieldName = createSHThingModelName(attribute.fieldName);
                shThingModelAttribute.type = createSHThingModelType(attribute.type);
                shThingModel.attributes.add(shThingModelAttribute);
            }
        }

        if (dataSource.events != null) {
            for (ThingModelEvent event : dataSource.events) {
                SHThingModelEvent shThingModelEvent = new SHThingModelEvent();
                shThingModelEvent.event = event.event;
                shThingModelEvent.eventName = createSHThingModelName(event.eventName);
                // Extras, inputs and outputs all go through the same list helper, so a null list
                // arrives as an empty list.
                shThingModelEvent.extras = createSHThingModelFields(event.extras);
                shThingModel.events.add(shThingModelEvent);
            }
        }

        if (dataSource.services != null) {
            for (ThingModelService service : dataSource.services) {
                SHThingModelService shThingModelService = new SHThingModelService();
                shThingModelService.service = service.service;
                shThingModelService.serviceName = createSHThingModelName(service.serviceName);
                shThingModelService.code = createSHThingModelCode(service.code);
                shThingModelService.inputs = createSHThingModelFields(service.inputs);
                shThingModelService.outputs = createSHThingModelFields(service.outputs);
                shThingModel.services.add(shThingModelService);
            }
        }
        return shThingModel;
    }

    /**
     * Builds a new list each time. A null input gives an empty list, and null elements are dropped
     * while order is kept, e.g. [f1, null, f2] yields two fields.
     */
    private List<SHThingModelField> createSHThingModelFields(List<ThingModelField> thingModelFields) {
        List<SHThingModelField> shThingModelFields = new ArrayList<>();
        if (thingModelFields != null) {
            for (ThingModelField inputField : thingModelFields) {
                SHThingModelField shThingModelField = createSHThingModelField(inputField);
                if (shThingModelField != null) {
                    shThingModelFields.add(shThingModelField);
                }
            }
        }
        return shThingModelFields;
    }

    /**
     * Copies both language variants of a name. Attributes, events, services and fields all use
     * this helper, so a change here affects all four.
     */
    private SHThingModelName createSHThingModelName(ThingModelName thingModelName) {
        if (thingModelName != null) {
            SHThingModelName shThingModelName = new SHThingModelName();
            shThingModelName.cn = thingModelName.cn;
            shThingModelName.en = thingModelName.en;
            return shThingModelName;
        }
        return null;
    }

    /**
     * Both specs and type are assigned directly from the source type, without any conversion.
     */
    private SHThingModelType createSHThingModelType(ThingModelType thingModelType) {
        if (thingModelType != null) {
            SHThingModelType shThingModelType = new SHThingModelType();
            shThingModelType.specs = thingModelType.specs;
            shThingModelType.type = thingModelType.type;
            return shThingModelType;
        }
        return null;
    }

    /**
     * Only specs is carried over for a service code.
     */
    private SHThingModelCode createSHThingModelCode(ThingModelCode thingModelCode) {
        if (thingModelCode != null) {
            SHThingModelCode shThingModelCode = new SHThingModelCode();
            shThingModelCode.specs = thingModelCode.specs;
            return shThingModelCode;
        }
        return null;
    }

    /**
     * Unlike the attribute bounds, max and min are copied as they are, not turned into text. The
     * nested name and type reuse the helpers above.
     */
    private SHThingModelField createSHThingModelField(ThingModelField thingModelField) {
        if (thingModelField != null) {
            SHThingModelField shThingModelField = new SHThingModelField();
            shThingModelField.extend = thingModelField.extend;
            shThingModelField.field = thingModelField.field;
            shThingModelField.fieldName = createSHThingModelName(thingModelField.fieldName);
            shThingModelField.max = thingModelField.max;
            shThingModelField.min = thingModelField.min;
            shThingModelField.require = thingModelField.require;
            shThingModelField.type = createSHThingModelType(thingModelField.type);
            return shThingModelField;
        }
        return null;
    }
}
