/*
 * Holds one product's stock data as mapped by Gson from the serialized keys below, exposes it
 * through StockContract and carries it between components as a Parcel. The constructor taking a
 * Parcel and writeToParcel must keep the same field order. getStockLevelStatus hands out a
 * normalized status that isOutOfStock can match.
 */
package com.jalladex.carrefouruae.feature.home.remote.model.apigee;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalladex.persistence.data.product.contract.StockContract;
import com.google.gson.annotations.SerializedName;

public class Stock implements StockContract {
	@SerializedName("stockLevel")
	private int		stockLevel;
	@SerializedName("stockLevelStatus")
	private String	stockLevelStatus;
	@SerializedName("pos")
	private String	pos;
	@SerializedName("value")
	private int		value;
	
	public static final Parcelable.Creator<Stock> CREATOR = new Parcelable.Creator<Stock>() {
		@Override
		public Stock createFromParcel(Parcel in) {
			return new Stock(in);
		}
		
		@Override
		public Stock[] newArray(int size) {
			return new Stock[size];
		}
	};
	
	/**
	 * Null gives false. Only the two exact spellings match, so "OUT_OF_STOCK" passes only after
	 * getStockLevelStatus turns it into "outofstock".
	 */
	public static boolean isOutOfStock(String stockStatus) {
		return stockStatus != null && (stockStatus.equals("outofstock") || stockStatus.equals("outOfStock"));
	}
	
	public Stock() {
	}
	
	/**
	 * Fields left unset stay at their defaults: 0 for the ints and null for pos.
	 */
	public Stock(String stockLevelStatus, int stockLevel) {
		this.stockLevelStatus = stockLevelStatus;
		this.stockLevel = stockLevel;
	}
	
	public Stock(String stockLevelStatus) {
		this.stockLevelStatus = stockLevelStatus;
	}
	
	/**
	 * Reads in the same order writeToParcel writes: status, level, value, pos. Changing one side alone
	 * shifts every later field.
	 */
	protected Stock(Parcel in) {
		stockLevelStatus = in.readString();
		stockLevel = in.readInt();
		value = in.readInt();
		pos = in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(stockLevelStatus);
		dest.writeInt(stockLevel);
		dest.writeInt(value);
		dest.writeString(pos);
	}
	
	@Override
	public String getProductPos() {
		return pos;
	}
	
	@Override
	public int getStockLevel() {
		return stockLevel;
	}
	
	@Override
	public String getStockLevelStatus() {
		if (stockLevelStatus != null) {
			// Strips every underscore, then lowercases. For example "Out_Of_Stock" becomes
			// "outofstock"; the raw field itself is never changed.
			return stockLevelStatus.replace("_", "").toLowerCase();
		}
		return null;
	}
	
	@Override
	public Integer getValue() {
		// Autoboxes the primitive, so the result is never null; if no value was parsed it is 0.
		return value;
	}
	
	public void setStockLevel(int stockLevel) {
		this.stockLevel = stockLevel;
	}
	
	public void setStockLevelStatus(String stockLevelStatus) {
		// Stored raw; normalization happens only when getStockLevelStatus reads it.
		this.stockLevelStatus = stockLevelStatus;
	}
	
}
