/*
 * One floor of an ElevatorDevice, with its display name, its number and whether it is public.
 */
package cn.aldevia.estate.api.models.elevatorapi;

import com.google.gson.annotations.SerializedName;

public class ElevatorFloor {
    public String name;
    public int num;
    @SerializedName("is_public")
    public boolean isPublic;
}
