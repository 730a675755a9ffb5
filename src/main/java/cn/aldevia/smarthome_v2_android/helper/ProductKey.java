/*
 * Holds string constants; interface fields are implicitly public static final, so code can refer
 * to each value by name instead of repeating the literal. Each constant's name is its value
 * upper-cased, and the interface declares no methods.
 */
package cn.aldevia.smarthome_v2_android.helper;

public interface ProductKey {

    /**
     * The values are mixed-case, so a match needs an exact, case-sensitive equals on the value
     * itself. The upper-cased name does not carry the original casing.
     */
    String A18OUTSM3FD     = "a18oUtSm3fd";


    String A14CVNJPGSR     = "a14cVnJPGSr";

    String A19GDVDLCCE     = "a19gdvDlccE";

    String A1JYJXASNY1     = "a1jyjXasNy1";

    String A1KYOYZ9Y10     = "a1kyoyZ9Y10";

    String A1STGHBC4VJ     = "a1sTgHbC4vj";


    String A1V14ICBMTL     = "a1v14iCbMTl";


    String A1MXOLTB0ND     = "a1mxOLTB0ND";


    String A1ODDKK6QC2     = "a1odDKk6Qc2";


    String A1XDUCQJGEL     = "a1xDUcQjgel";

    String A1W9IWAKYJD     = "a1w9iwAkyjd";


    String A1KCUPY2PGD     = "a1KCUpY2pGD";

    String A1G0NNUZYGS     = "a1g0nNUZYGS";


    String A1GZZ04SQRJ     = "a1gZz04sQrJ";


    String A1UYEOC6MIG     = "a1UYEOc6MIG";


    String A1H8JN4MJTX     = "a1H8jN4MJTx";


    String A1RCTXKEJLL     = "a1rctxKeJLl";

    String A1EEDGERXRS     = "a1EedGERXrs";

    String A1UHKJYDJAM     = "a1uhKJyDjaM";


    String A1KYE6EFVJL     = "a1KyE6efvJL";


    String A13DLLD6RNG     = "a13DLld6rng";

    String A14ADMLSPAO     = "a14ADMlSPaO";

    String A1275XHVZLH     = "a1275xhvzLh";

    String A1SGFEZPVBD     = "a1SgFezPvbd";


    String A1DUJ0T9ZVM     = "a1dUJ0t9ZVm";

    String A1IE0EGGM0J     = "a1ie0EggM0J";

    String A1GDCBLGMCN     = "a1gDCBLGmCn";


    String A1SXHPGZXVZ     = "a1sXHpgZXvZ";

    String A1Y8WPSB75A     = "a1Y8wPsB75A";

    String A1T7KII5HBH     = "a1T7KIi5hBh";

}
