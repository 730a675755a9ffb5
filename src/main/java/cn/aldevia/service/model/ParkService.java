/*
 * Parcelable model of one service tile, carrying naming, icon, availability, routing and ordering
 * data. Instances pass between screens through writeToParcel and the Parcel constructor, which
 * must handle the eleven fields in the same order, and CREATOR rebuilds them on the receiving
 * side. The static getIcon hands the lookup from name to icon to ServicePageCommonUtil.
 */
package cn.aldevia.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.aldevia.service.util.ServicePageCommonUtil;

/**
 * A property service tile in the service grids; the service provider opens it by router, type and
 * content.
 */
public class ParkService implements Parcelable {
    private String serviceId;
    private String name;
    private String content;
    private String iconUrl;
    /**
     * A local resource id kept beside iconUrl; it stays zero until it is set.
     */
    private int iconResource;
    private int type;
    /**
     * Defaults to true, so a tile built with the no-argument constructor counts as available until
     * it is set otherwise.
     */
    private boolean available = true;
    private String unavailableTips;
    private String router;
    private int order;
    private boolean added;

    /**
     * The local icon for a service name, as the service page adapter maps it.
     */
    public static int getIcon(String name) {
        return ServicePageCommonUtil.getServiceIcon(name);
    }

    public ParkService() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must go at the
     * same position in both methods, or every later value is read into the wrong field.
     */
    protected ParkService(Parcel in) {
        serviceId = in.readString();
        name = in.readString();
        content = in.readString();
        iconUrl = in.readString();
        iconResource = in.readInt();
        type = in.readInt();
        // Each boolean travels as one byte, and any nonzero byte reads as true, matching the 1 or
        // 0 written below.
        available = in.readByte() != 0;
        unavailableTips = in.readString();
        router = in.readString();
        order = in.readInt();
        added = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceId);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(iconUrl);
        dest.writeInt(iconResource);
        dest.writeInt(type);
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeString(unavailableTips);
        dest.writeString(router);
        dest.writeInt(order);
        dest.writeByte((byte) (added ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings, ints and bytes, with no file descriptors.
        return 0;
    }

    public static final Creator<ParkService> CREATOR = new Creator<ParkService>() {
        @Override
        public ParkService createFromParcel(Parcel in) {
            return new ParkService(in);
        }

        @Override
        public ParkService[] newArray(int size) {
            return new ParkService[size];
        }
    };

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The page address of the service.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getUnavailableTips() {
        return unavailableTips;
    }

    public void setUnavailableTips(String unavailableTips) {
        this.unavailableTips = unavailableTips;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }
}
