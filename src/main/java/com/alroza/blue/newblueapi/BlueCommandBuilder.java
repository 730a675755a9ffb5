/*
 * Static helpers that turn user, password, floor and QR values into controller commands, with no
 * state shared between calls. Text commands go through sentence(), which joins the Conf code and
 * the fields with commas, and then buildChecksumLine(), which wraps them with xorChecksum(). Byte
 * commands go through frame(), built from concatBytes() and checksumBytes(), with MAC strings
 * normalised by macHex() and macBytes(). QR strings join their fields with no separator and close
 * with either a sum byte or a slice of an MD5. A null string anywhere counts as empty through
 * nonNull().
 */
package com.alroza.blue.newblueapi;

import com.alroza.blue.newblueapi.entity.Register;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Builds the commands sent to the elevator controllers and the hex, checksum and digest helpers
 * around them.
 * Text commands are lines "$code,field,...*XX\r\n": code is the Conf command number and XX the
 * XOR of the characters between '$' and '*'.
 * Byte commands are frames: head, command, payload length, payload, 0x00, a two-byte counter, the
 * low byte of the sum of everything after the three header bytes, tail.
 */
public class BlueCommandBuilder {

    /**
     * Every byte frame starts with this head byte and ends with the tail byte below.
     */
    private static final byte FRAME_HEAD = (byte) 0xAA;
    private static final byte FRAME_TAIL = (byte) 0x55;

    /**
     * Command byte placed second in each frame, one value per byte-frame builder.
     */
    private static final byte CMD_UNLOCK = 0x01;
    private static final byte CMD_REGISTER = 0x02;
    private static final byte CMD_READ_RECORD = 0x03;
    private static final byte CMD_CHANGE_MAC = 0x04;
    private static final byte CMD_DELETE = 0x05;
    private static final byte CMD_FLOORS = 0x06;
    private static final byte CMD_SETTINGS = 0x07;
    private static final byte CMD_STATUS = 0x08;
    private static final byte CMD_RECORD_BLOCK = 0x09;

    ///region hex, checksum and digest

    public static String bytesToHex(byte[] data) {
        // Null gives an empty string rather than an exception.
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking with 0xFF keeps a negative byte to two digits, so (byte) 0xAB prints "AB"
            // and not "FFFFFFAB".
            sb.append(String.format(Locale.US, "%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Hex pairs separated by single spaces, e.g. "0A 1B".
     */
    public static String bytesToHexPairs(byte[] data) {
        String hex = bytesToHex(data);
        StringBuilder sb = new StringBuilder();
        // Example: "0A1B" is read as "0A" and "1B", joined as "0A 1B".
        for (int i = 0; i < hex.length(); i += 2) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(hex, i, i + 2);
        }
        return sb.toString();
    }

    /**
     * Sum of the bytes of a hex string, as two upper-case hex digits.
     */
    public static String computeChecksum(String hexPayload) {
        // Example: "0102FF" gives 0x01 + 0x02 + 0xFF = 0x102; only the low byte is kept, giving
        // "02".
        return bytesToHex(checksumBytes(hexToBytes(hexPayload), 1));
    }

    /**
     * Sum of the unsigned bytes, big-endian in the given number of bytes.
     */
    public static byte[] checksumBytes(byte[] data, int length) {
        long sum = 0;
        if (data != null) {
            for (byte b : data) {
                // Bytes are added as unsigned values, so 0xFF adds 255 and not -1.
                sum += b & 0xFF;
            }
        }
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            // The low byte goes last, and higher bytes beyond the length are dropped. Example: a
            // sum of 0x101 gives {0x01, 0x01} for length 2 and {0x01} for length 1.
            result[length - i - 1] = (byte) (sum >> (8 * i) & 0xFF);
        }
        return result;
    }

    public static byte[] shortToBytes(short value) {
        // Big-endian: 300 gives {0x01, 0x2C}.
        return new byte[]{(byte) (value >> 8 & 0xFF), (byte) (value & 0xFF)};
    }

    public static byte[] concatBytes(byte[] first, byte[] second) {
        // Either input may be null and counts as empty; the result is always a new array.
        byte[] a = first != null ? first : new byte[0];
        byte[] b = second != null ? second : new byte[0];
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * MD5 of the UTF-8 text as 32 lower-case hex digits.
     */
    public static String hashToHex(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return bytesToHex(md.digest(text.getBytes(StandardCharsets.UTF_8))).toLowerCase(Locale.US);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required JDK algorithm, so the checked exception is rethrown unchecked
            // instead of making every caller handle it.
            throw new IllegalStateException(e);
        }
    }
    ///endregion

    ///region text commands

    /**
     * A prepared command line: only the checksum and line end are added.
     */
    public static String buildChecksumLine(String body) {
        String text = body != null ? body : "";
        // A null body is treated as empty; the checksum covers only the text between '$' and '*'.
        return "$" + text + "*" + xorChecksum(text) + "\r\n";
    }

    public static String buildRegisterCommand(Register register) {
        return sentence(Conf.SET_REGISTER, register.PhoneMac, register.newId, register.getPwd(), register.getMark());
    }

    public static String buildUpperFrame(String phoneMac, String newId) {
        // The MAC and id are sent upper-case, whatever case the caller gives.
        return sentence(Conf.SET_NEW_REGISTER, upper(phoneMac), upper(newId));
    }

    public static String buildPairFrame(String phoneMac, String oldPhoneMac) {
        return sentence(Conf.USER_INFO_UPDATE, phoneMac, oldPhoneMac);
    }

    public static String buildSimpleFrame(String user) {
        return sentence(Conf.USER_DEL, user);
    }

    public static String buildPlainFrame(String range, String second) {
        return sentence(Conf.SETTING, range, second);
    }

    public static String emptyMarker() {
        return sentence(Conf.BLU_OPEN_CLOSE);
    }

    public static String buildEmptyFrame() {
        return sentence(Conf.NEW_READ_RECORD);
    }

    public static String buildTwoPartFrame(String first, String second) {
        return sentence(Conf.NEW_READ_RECORD, first, second);
    }

    public static String buildGroupFrame(String doorType, String floor, String userId, String cellPsw, String bPsw) {
        return sentence(Conf.NEW_PSW_OPEN_ELEVATOR, doorType, floor, userId, cellPsw, bPsw);
    }

    public static String buildPasswordCommand(String psw, String elevatorNo, String sector, String door) {
        return sentence(Conf.SET_TIME_SCRIT, psw, elevatorNo, sector, door);
    }

    public static String buildUpperFrameSimple(String pwd) {
        return sentence(Conf.UPDATE_Q2_PWD, upper(pwd));
    }

    /**
     * Sends the passwords only as the upper-case MD5 of cell password plus building password.
     */
    public static String buildDigestFrame(String doorType, String floor, String cellPsw, String bPsw) {
        // Null passwords count as empty, so the digest covers whichever of the two is present.
        String digest = hashToHex(nonNull(cellPsw) + nonNull(bPsw)).toUpperCase(Locale.US);
        return sentence(Conf.PSW_OPEN_ELEVATOR, doorType, floor, digest);
    }

    public static String buildBlankFrame() {
        return sentence(Conf.GET_ELEVATOR_INFO);
    }

    public static String buildBlankFrameTwo() {
        return sentence(Conf.ELEVATOR_UPDATE_1);
    }

    public static String buildBlankFrameThree() {
        return sentence(Conf.ELEVATOR_UPDATE_2);
    }

    public static String buildBlankFrameFour() {
        return sentence(Conf.ELEVATOR_UPDATE_4);
    }

    /**
     * Vein user registration; the prefix goes in front of the new id.
     */
    public static String buildPrefixedFrame(String newId, String floors, String lcqx, String sjxz, String direct,
                                            String manager, String yxqStart, String yxqEnd, String timeStart,
                                            String timeEnd, String weeks, String veinId, String prefix) {
        // The prefix and new id are joined into one field, so no comma goes between them.
        return sentence(Conf.VEIN_REGISTER, nonNull(prefix) + nonNull(newId), floors, lcqx, sjxz, direct, manager,
                yxqStart, yxqEnd, timeStart, timeEnd, weeks, veinId);
    }

    /**
     * Vein user deletion; the id is left-padded with zeros to 8 digits.
     */
    public static String padAndFrame(String veinId) {
        // Example: "123" becomes "00000123"; an id longer than eight digits is sent unchanged.
        StringBuilder id = new StringBuilder(nonNull(veinId));
        while (id.length() < 8) {
            id.insert(0, '0');
        }
        return sentence(Conf.VEIN_USER_DEL, id.toString());
    }

    public static String buildDetailFrame(String newId, String floors, String lcqx, String sjxz, String direct,
                                          String manager, String yxqStart, String yxqEnd, String timeStart,
                                          String timeEnd, String weeks, String veinId) {
        return sentence(Conf.VEIN_USER_UPDATE, newId, floors, lcqx, sjxz, direct, manager, yxqStart, yxqEnd,
                timeStart, timeEnd, weeks, veinId);
    }
    ///endregion

    ///region QR codes

    /**
     * All fields in order, the MAC without separators, then the sum checksum of the text.
     */
    public static String buildLongFrame(String identity, String signature, String visitorPwd, String start,
                                        String end, String controlPower, String q2Type, String ladderTime,
                                        String newTime, String useCounts, String macAddress) {
        // Fields are joined without separators; a null field adds nothing, and the MAC loses its
        // separators and is upper-cased.
        return withSum(join(identity, signature, visitorPwd, start, end, controlPower, q2Type, ladderTime, newTime,
                useCounts, macHex(macAddress)));
    }

    public static String buildPayloadCommand(String identity, String signature, String visitorPwd, String q1Type,
                                             String start, String end, String controlPower, String ladderTime) {
        // The same layout as buildLongFrame but without a MAC, closed by the sum byte of the
        // joined text.
        return withSum(join(identity, signature, visitorPwd, q1Type, start, end, controlPower, ladderTime));
    }

    /**
     * The elevator code with the visit times, closed by the first 4 digits of their MD5.
     */
    public static String buildKeyedFrame(String qrCode, String start, String end, String ladderTime) {
        String body = join(qrCode, start, end, ladderTime);
        // Example: a body whose MD5 starts "3fa9..." is sent with "3FA9" appended.
        return body + hashToHex(body).substring(0, 4).toUpperCase(Locale.US);
    }

    /**
     * XORs the hex code byte by byte with the key text, repeating the key; both ways give the other.
     */
    public static String reverseFrame(String qrCode, String keyStr) {
        // A non-hex code gives no bytes, so the result is then an empty string.
        byte[] data = hexToBytes(qrCode);
        byte[] key = nonNull(keyStr).getBytes(StandardCharsets.UTF_8);
        if (key.length == 0) {
            // With no key bytes the code comes back as upper-case hex without spaces, its bytes
            // unchanged.
            return bytesToHex(data);
        }
        for (int i = 0; i < data.length; i++) {
            // The key repeats: with a 3-byte key, data byte 4 uses key byte 1. Applying the same
            // key twice gives back the original code.
            data[i] ^= key[i % key.length];
        }
        return bytesToHex(data);
    }
    ///endregion

    ///region byte frames

    public static byte[] buildUnlockCommand(String phoneMac) {
        // The payload is the six MAC bytes, so the length byte is always 6.
        return frame(CMD_UNLOCK, macBytes(phoneMac));
    }

    public static byte[] buildRegisterPayload(Register register) {
        return frame(CMD_REGISTER, concatBytes(macBytes(register.PhoneMac),
                new byte[]{(byte) (register.isRegisterAndLoss() ? 1 : 0)}));
    }

    /**
     * Reads the records of the controller; kind 1 asks for card records, 2 for Bluetooth ones.
     */
    public static byte[] buildLockCommand(String address, byte kind) {
        return frame(CMD_READ_RECORD, concatBytes(macBytes(address), new byte[]{kind}));
    }

    public static byte[] buildOldMacCommand(Register register) {
        // New MAC first, then the old one, 12 bytes in all.
        return frame(CMD_CHANGE_MAC, concatBytes(macBytes(register.PhoneMac), macBytes(register.getOldPhoneMac())));
    }

    public static byte[] buildPhoneMacCommand(Register register) {
        return frame(CMD_DELETE, macBytes(register.PhoneMac));
    }

    /**
     * The user's MAC, then one byte per floor of the comma-separated floors in the note.
     */
    public static byte[] buildFloorsPayload(Register register) {
        byte[] floors = new byte[0];
        // Example: the note "3, 5,x,12" gives floor bytes 3, 5 and 12. "x" and anything with four
        // or more digits are skipped, and an empty note gives no floors.
        for (String floor : nonNull(register.getNote()).split(",")) {
            String f = floor.trim();
            if (f.matches("\\d{1,3}")) {
                // Three digits pass the check but the byte keeps only the low 8 bits, so "300" is
                // sent as 44.
                floors = concatBytes(floors, new byte[]{(byte) Integer.parseInt(f)});
            }
        }
        return frame(CMD_FLOORS, concatBytes(macBytes(register.PhoneMac), floors));
    }

    public static byte[] buildSettingsQuery(int range, int second) {
        // Each value is cast to a byte, so only its low 8 bits are sent.
        return frame(CMD_SETTINGS, new byte[]{(byte) range, (byte) second});
    }

    public static byte[] buildStatusQuery() {
        return frame(CMD_STATUS, new byte[0]);
    }

    /**
     * One block of vein data: index and length as two bytes each, then the hex info.
     */
    public static byte[] buildRecordFrame(int index, int length, String info) {
        // Index and length are cut to 16 bits; 70000 is sent as 4464 (0x1170).
        byte[] head = concatBytes(shortToBytes((short) index), shortToBytes((short) length));
        return frame(CMD_RECORD_BLOCK, concatBytes(head, hexToBytes(info)));
    }

    /**
     * Firmware packet: 3-digit mode and 4-digit code as text, two-byte data length, the data and
     * its two-byte sum.
     */
    public static byte[] buildSignedPacket(String mode, String code, byte[] data) {
        byte[] body = data != null ? data : new byte[0];
        // Example: mode "001" and code "0002" give a 7-byte ASCII head; the lengths are not
        // checked.
        byte[] head = (nonNull(mode) + nonNull(code)).getBytes(StandardCharsets.US_ASCII);
        byte[] packet = concatBytes(head, shortToBytes((short) body.length));
        packet = concatBytes(packet, body);
        // The length field counts the data only, and the closing two-byte sum covers the data
        // alone, not the head.
        return concatBytes(packet, checksumBytes(body, 2));
    }
    ///endregion

    private static byte[] frame(byte command, byte[] payload) {
        // The three added bytes are the 0x00 separator and a counter that is always 0x0001.
        byte[] body = concatBytes(payload, new byte[]{0x00, 0x00, 0x01});
        // The length byte is the payload length cut to 8 bits, so a 300-byte payload would be
        // marked 0x2C. Every caller passes a non-null payload.
        byte[] head = {FRAME_HEAD, command, (byte) payload.length};
        // Example: the status query has an empty payload, so the body is 00 00 01, its sum is 01,
        // and the frame is AA 08 00 00 00 01 01 55.
        byte[] end = {checksumBytes(body, 1)[0], FRAME_TAIL};
        return concatBytes(concatBytes(head, body), end);
    }

    private static String sentence(int code, String... fields) {
        // The code is written in decimal, and each field adds a comma even when empty, so a null
        // field still takes its place.
        StringBuilder body = new StringBuilder(String.valueOf(code));
        for (String field : fields) {
            body.append(',').append(nonNull(field));
        }
        return buildChecksumLine(body.toString());
    }

    private static String xorChecksum(String text) {
        int x = 0;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            // Example: the text "12" gives 0x31 ^ 0x32 = 0x03, written as "03".
            x ^= b & 0xFF;
        }
        return String.format(Locale.US, "%02X", x);
    }

    private static String withSum(String text) {
        // Example: "AB" gives 0x41 + 0x42 = 0x83, so "AB83" is returned.
        return text + bytesToHex(checksumBytes(text.getBytes(StandardCharsets.UTF_8), 1));
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(nonNull(part));
        }
        return sb.toString();
    }

    /**
     * Six bytes from a MAC written with or without separators; missing digits count as zero.
     */
    private static byte[] macBytes(String mac) {
        // Example: "aa:bb:cc:dd:ee:ff" becomes AA BB CC DD EE FF. "AABB" gives AA BB 00 00 00 00,
        // and longer input keeps only the first six bytes.
        byte[] parsed = hexToBytes(macHex(mac));
        byte[] result = new byte[6];
        System.arraycopy(parsed, 0, result, 0, Math.min(6, parsed.length));
        return result;
    }

    private static String macHex(String mac) {
        // Removes every character that is not a hex digit, so colons, dashes and spaces are all
        // allowed.
        return nonNull(mac).replaceAll("[^0-9A-Fa-f]", "").toUpperCase(Locale.US);
    }

    /**
     * Pairs of hex digits to bytes; a trailing odd digit is dropped, and a non-hex text gives no
     * bytes.
     */
    private static byte[] hexToBytes(String hex) {
        String h = nonNull(hex).replace(" ", "");
        // Only spaces are removed first, so any other separator makes the whole text yield no
        // bytes.
        if (!h.matches("[0-9A-Fa-f]*")) {
            return new byte[0];
        }
        // Integer division drops an odd last digit: "0A1" gives the single byte 0x0A.
        byte[] result = new byte[h.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        }
        return result;
    }

    private static String upper(String text) {
        // Locale.US keeps the case mapping fixed whatever the device language; a Turkish locale,
        // for example, maps 'i' differently.
        return nonNull(text).toUpperCase(Locale.US);
    }

    private static String nonNull(String text) {
        return text != null ? text : "";
    }
}
