/*
 * Holds a room's code, display data, sharing state, zone code and device list, and identifies a
 * room by its code alone. equals and hashCode both use only code, so two room objects with the
 * same code match even if their other fields differ. update copies most fields from another room,
 * and order is copied separately through updateExtra.
 */
package com.solmeno.id3.sdk.data;

import java.io.Serializable;
import java.util.ArrayList;

public class Room implements Serializable {
	private static final long serialVersionUID = 8458236783636454133L;
	/**
	 * Starts as the empty string, so a new room compares and hashes by code rather than taking the
	 * null-code branch.
	 */
	private String code = "";
	private int order;
	private int isShared;
	private String logo;
	private String name;
	private String sharedBy;
	private String zoneCode;
	private ArrayList<Device> devices;

	@Override
	public boolean equals(Object o) {
		// The instanceof test also rejects null before the cast below.
		if (!(o instanceof Room)) {
			return false;
		}

		if (this == o) {
			return true;
		}

		Room room = (Room) o;
		// Two distinct rooms whose codes are null are unequal; only the same-instance check above
		// can match them.
		if (code != null && code.equals(room.getCode())) {
			return true;
		}

		return false;
	}

	/**
	 * Replaces this room's fields with those of room, sharing its device list reference rather
	 * than copying the list; order and zoneCode are left untouched.
	 */
	public void update(Room room) {
		this.code = room.getCode();
		this.logo = room.getLogo();
		this.name = room.getName();
		this.devices = room.getDevices();
		this.isShared = room.getIsShared();
		this.sharedBy = room.sharedBy;
	}
	
	public String getCode() {
		return code;
	}

	public ArrayList<Device> getDevices() {
		return devices;
	}

	public int getIsShared() {
		return isShared;
	}

	public String getLogo() {
		return logo;
	}

	public String getName() {
		return name;
	}

	public int getOrder() {
		return order;
	}

	public String getSharedBy() {
		return sharedBy;
	}

	public String getZoneCode() {
		return zoneCode;
	}

	@Override
	public int hashCode() {
		// Uses only code, matching equals; every null-code room hashes to 37.
		return 37 + (code == null ? 0 : code.hashCode());
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDevices(ArrayList<Device> devices) {
		this.devices = devices;
	}

	public void setIsShared(int isShared) {
		this.isShared = isShared;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setSharedBy(String sharedBy) {
		this.sharedBy = sharedBy;
	}

	public void setZoneCode(String zoneCode) {
		this.zoneCode = zoneCode;
	}

	/**
	 * Copies only order, which update leaves out.
	 */
	public void updateExtra(Room room) {
		this.order = room.order;
	}
}
