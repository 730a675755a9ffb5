/*
 * A House record extended with a numeric count read as a double.
 */
package cn.aldevia.estate.api.models.houseapi;

public class HouseInstallerCount extends House {
    public double count;
}
