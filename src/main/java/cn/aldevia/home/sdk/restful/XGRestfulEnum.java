/*
 * Groups the constants the SDK exchanges with its REST service, each enum pairing a name with an
 * int or string read through getValue. The values are fixed in the constructors rather than taken
 * from ordinals, so reordering constants does not change them, but editing a number changes what
 * is sent. The same names carry different numbers in different enums, so each value must be read
 * through the intended enum.
 */
package cn.aldevia.home.sdk.restful;

public class XGRestfulEnum {

    /**
     * Private because the class only serves as a namespace for the nested enums.
     */
    private XGRestfulEnum() {
    }

    public enum IdentityWay {

        PLATFORM(1),
        VERIFY(2);

        int value;

        IdentityWay(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum HomeLinkRoleType {

        /**
         * ADMIN is 1 and USER is 0, the reverse of declaration order, so ordinal() and getValue()
         * disagree for both constants.
         */
        ADMIN(1),
        USER(0);

        int value;

        HomeLinkRoleType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ExtSource {

        ALI(0),
        OTHER(1);

        int value;

        ExtSource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * XGRestful.uploadCertificateFile uses the value both as the data_type property and as the
     * subtype in image/<value>; for example, SVG gives image/svg.
     */
    public enum CertificateFileType {

        PNG("png"),
        JPG("jpg"),
        JPEG("jpeg"),
        BMP("bmp"),
        GIF("gif"),
        SVG("svg");

        private String value;

        CertificateFileType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum HouseType {

        FAMILY(1),//住宅
        EQUIPMENT(2),//设备
        APARTMENT(3);//公寓

        private int value;

        HouseType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum HouseUserType {

        OWNER(1),
        RELATIVE(2),
        TENANT(3);

        private int value;

        HouseUserType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum UserCertificateType {

        ID_CARD(1),
        PASSPORT(2),
        MILITARY_ID(3),
        TWO_WAY_PERMIT(4);

        private int value;

        UserCertificateType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum RoomDeviceOperation {

        ADD(1),
        REMOVE(2),
        OVERRIDE(3);

        private int value;

        RoomDeviceOperation(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum UserCertificateStatus {

        /**
         * Starts at 1 with success as 2, while HouseCertificateStatus uses 0 for processing and 1
         * for success.
         */
        PROCESSING(1),
        SUCCEED(2),
        FAILED(3);

        private int value;

        UserCertificateStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum WorkScheduleTimeWay {

        TIME(0),
        TIME_RANGE(1);

        private int value;

        WorkScheduleTimeWay(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * AUTOMATIC is 2 here but 1 in SceneType, and MANUAL is 3 here but 2 in SceneType, so values
     * from the two enums cannot be swapped.
     */
    public enum SceneExecuteReason {

        SCHEDULE(1),
        AUTOMATIC(2),//条件
        MANUAL(3);

        private int value;

        SceneExecuteReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ActionExecuteType {

        BATCH("batch");

        private String value;

        ActionExecuteType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum SceneStatus {

        DISABLE(0),
        ENABLE(1);

        private int value;

        SceneStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum SceneType {

        AUTOMATIC(1),
        MANUAL(2);

        private int value;

        SceneType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ConditionType {

        /**
         * The values are lowercase words, not the constant names.
         */
        AND("and"),
        OR("or");

        private String value;

        ConditionType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum ConditionCompareType {

        /**
         * The values are the operator symbols themselves; EQUAL uses a single = and UNEQUAL uses
         * !=.
         */
        EQUAL("="),
        GT(">"),
        GTE(">="),
        LT("<"),
        LTE("<="),
        UNEQUAL("!=");

        private String value;

        ConditionCompareType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The only enum here with negative numbers: FAILED is -1 and CANCELED is -2.
     */
    public enum HouseCertificateStatus {

        PROCESSING(0),//审核处理中
        SUCCEED(1),//审核通过
        FAILED(-1),//审核未通过
        CANCELED(-2);//审核取消

        private int value;

        HouseCertificateStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
