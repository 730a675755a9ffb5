/*
 * Loads three bundled JSON asset files into ProductConfigHelper, applies the matching product
 * entry to a device model, and converts data point values to and from strings by their declared
 * type. loadLocalConfigs must run before processDeviceWithConfig, which throws if the category,
 * product or rule config is missing. Both conversion methods return null for null, mismatched or
 * unparsable input instead of throwing.
 */
package cn.aldevia.smarthome_v2_android.configs;

import android.content.Context;

import cn.aldevia.base.utils.FileUtil;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.model.DataPointValueType;
import cn.aldevia.smarthome_v2_android.configs.entities.CategoryConfig;
import cn.aldevia.smarthome_v2_android.configs.entities.DeviceRuleConfig;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.List;

public class ProductConfigUtil {

    private static final Gson SGSON = new Gson();
    private static final String CATEGORY_JSON_FILE = "zensun_category.json";
    private static final String PRODUCT_JSON_FILE = "zensun_formal_product.json";
    private static final String RULE_JSON_FILE = "zensun_rules.json";

    /**
     * A file whose text does not parse gives null from parseJson, and the matching setter then
     * stores null; the setters run in order categories, products, rules.
     */
    public static void loadLocalConfigs(Context context) {
        String jsonCategory = FileUtil.readAssetsFile2String(context, CATEGORY_JSON_FILE);
        String jsonProduct = FileUtil.readAssetsFile2String(context, PRODUCT_JSON_FILE);
        String jsonRule = FileUtil.readAssetsFile2String(context, RULE_JSON_FILE);

        CategoryConfig categoryConfig = parseJson(jsonCategory, CategoryConfig.class);
        List<ProductConfig> productConfigs = parseJson(jsonProduct, new TypeToken<List<ProductConfig>>() {}.getType());
        DeviceRuleConfig deviceRuleConfig = parseJson(jsonRule, DeviceRuleConfig.class);

        ProductConfigHelper.getInstance().setCategoryConfigs(categoryConfig);
        ProductConfigHelper.getInstance().setProductConfigs(productConfigs);
        ProductConfigHelper.getInstance().setDeviceRuleConfigs(deviceRuleConfig);
    }

    /**
     * Looks up the device's product config, falls back to the "unknown" entry, copies category and
     * icons onto the device, and returns the config used or null.
     */
    public static ProductConfig processDeviceWithConfig(SHBaseDevice shDevice) {
        ProductConfig productConfig = null;
        if (shDevice != null) {
            List<ProductConfig> productConfigs = ProductConfigHelper.getInstance().getProductConfigs();
            List<CategoryConfig.ProductCategories> categoryConfigs = ProductConfigHelper.getInstance().getCategoryConfigs();
            DeviceRuleConfig deviceRuleConfig = ProductConfigHelper.getInstance().getDeviceConfigs();
            // All three configs are required even though only the product config is read below, so
            // a partly failed load is reported here rather than later.
            if (productConfigs == null || categoryConfigs == null || deviceRuleConfig == null) {
                throw new NullPointerException("product config hasn't been loaded");
            }

            productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(shDevice.getProductId());

            if (productConfig == null) {
                productConfig = ProductConfigHelper.getInstance().getUnknownProductConfig();
            }

            // If the "unknown" entry is absent too, the device keeps its category and icons and
            // only its name is reset.
            if (productConfig != null) {
                // A gateway device whose config source is "XLINK" is recorded as the current
                // gateway in the device cache.
                if (shDevice.isGatewayDevice() && "XLINK".equals(productConfig.getSource())) {
                    DeviceCacheManager.getInstance().getDeviceCacheHelper().setCurrentGatewayId(shDevice.getDeviceId());
                }

                shDevice.setCategoryId(productConfig.getCategoryId());
                // Any matched config is expected to carry non-null imgs.
                shDevice.setOpenIcon(productConfig.getImgs().getOpen());
                shDevice.setCloseIcon(productConfig.getImgs().getClose());
                shDevice.setOfflineIcon(productConfig.getImgs().getOffline());
            }

            shDevice.setDeviceName(SmartHomeCommonUtil.getDeviceNameWithoutEllipsis(shDevice));
        }

        return productConfig;
    }

    /**
     * Unsigned types are widened so negative raw values print as their unsigned form: byte -1 &
     * 255 gives "255", short -1 & 65535 gives "65535", int -1 gives "4294967295", long -1 goes
     * through toUnsignedString. A boxed value of the wrong class, or a null type, throws inside
     * the try and yields null.
     */
    public static String convertDataPointValue2String(DataPointValueType type, Object value) {
        if (value == null) {
            return null;
        }
        String result = null;
        try {
            switch (type) {
                case BOOL:
                    result = Boolean.TRUE.equals(value) ? "true" : "false";
                    break;
                case BYTE:
                    result = String.valueOf(((Byte) value) & 255);
                    break;
                case USHORT:
                    result = String.valueOf(((Short) value) & 65535);
                    break;
                case UINT:
                    result = String.valueOf(((Number) value).longValue() & 4294967295L);
                    break;
                case ULONG:
                    result = String.valueOf(toUnsignedString((Long) value));
                    break;
                case BYTE_ARRAY:
                    result = ByteUtil.bytesToHex((byte[]) value);
                    break;
                case SHORT:
                case INT:
                case LONG:
                case DOUBLE:
                case FLOAT:
                case STRING:
                    result = String.valueOf(value);
                    break;
                default:
                    result = null;
                    break;
            }
        } catch (Exception e) {
            // a value of the wrong type yields null
        }

        return result;
    }

    /**
     * Unsigned text is narrowed back to the signed storage type: BYTE "255" becomes Integer 255
     * then byte -1, USHORT "65535" becomes short -1, UINT "4294967295" becomes int -1, and ULONG
     * "18446744073709551615" goes through BigInteger to long -1, so the two converters round-trip.
     */
    public static Object convertString2DataPointValue(DataPointValueType type, String value) {
        if (value == null) {
            return null;
        }
        Object object = null;
        try {
            switch (type) {
                case BOOL:
                    // Accepts true, false, 1 and 0 after trimming and lower-casing; any other text
                    // leaves the result null.
                    String v = value.trim().toLowerCase();
                    if ("true".equals(v)) {
                        object = true;
                    } else if ("false".equals(v)) {
                        object = false;
                    } else if ("1".equals(v)) {
                        object = true;
                    } else if ("0".equals(v)) {
                        object = false;
                    }
                    break;
                case SHORT:
                    object = Short.valueOf(value);
                    break;
                case INT:
                    object = Integer.valueOf(value);
                    break;
                case FLOAT:
                    object = Float.valueOf(value);
                    break;
                case STRING:
                    object = value;
                    break;
                case BYTE:
                    object = Integer.valueOf(value).byteValue();
                    break;
                case USHORT:
                    object = Integer.valueOf(value).shortValue();
                    break;
                case UINT:
                    object = Long.valueOf(value).intValue();
                    break;
                case BYTE_ARRAY:
                    object = ByteUtil.hexToBytes(value);
                    break;
                case LONG:
                    object = Long.valueOf(value);
                    break;
                case DOUBLE:
                    object = Double.valueOf(value);
                    break;
                case ULONG:
                    object = new BigInteger(value).longValue();
                    break;
                default:
                    object = null;
                    break;
            }
        } catch (Exception e) {
            // an unparsable string yields null
        }

        return object;
    }

    /**
     * Prints a long as an unsigned 64-bit decimal number.
     */
    public static String toUnsignedString(long n) {
        String s;
        if (n >= 0) {
            s = Long.toString(n);
        } else {
            // n >>> 1 is the unsigned value halved, so dividing by 5 gives the unsigned value
            // divided by 10; the wrapping subtraction then gives the last digit. For n = -1:
            // 9223372036854775807 / 5 = 1844674407370955161, times 10 wraps to -6, -1 - (-6) = 5,
            // giving "18446744073709551615".
            long quot = (n >>> 1) / 5;
            long rem = n - quot * 10 ;
            s = Long.toString(quot) + rem;
        }
        return s;
    }

    /**
     * Returns null for null input or after printing any exception; the result is an unchecked cast
     * to T, so a mismatch with the requested type shows up as a ClassCastException at the caller.
     */
    public static <T> T parseJson(String jsonStr, Type type) {
        try {
            if (jsonStr != null) {
                return SGSON.fromJson(jsonStr, type);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (JsonIOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
