/*
 * Bilingual label with en and cn strings, used by attributes, events, fields and services.
 */
package cn.aldevia.estate.api.models.productapi;

public class ThingModelName {
    public String en;
    public String cn;
}
