/*
 * Holds Bluetooth service, characteristic and descriptor identifiers as strings, mixing four-digit
 * short forms with full 128-bit forms, so a comparison against a full UUID string has to handle
 * both. The fields are public static and not final, so any code can reassign them.
 */
package com.obtevan.photodive.bluetooth.manager;

public class BleUUIDManager {

    public static String Battery_Service_UUID= "180f";
    //Battery Level
    public static String Battery_Characteristic_UUID = "2a19";
    //Client Characteristic Configuration
    public static String Battery_Descriptor_UUID = "00002902-0000-1000-8000-00805f9b34fb";

    public static String Sensor_Service_UUID= "1623";
    public static String Sensor_Characteristic_UUID = "1625";
    public static String Sensor_Descriptor_UUID = "00002902-0000-1000-8000-00805f9b34fb";

    public static String Key_Service_UUID= "1523";
    public static String Key_Characteristic_UUID = "1524";
    public static String Key_Descriptor_UUID = "00002902-0000-1000-8000-00805f9b34fb";

    /**
     * Firmware and hardware revision share one service string, the standard Device Information
     * service, and differ only in their characteristic.
     */
    public static String Firmware_Revision_Service_UUID = "0000180a-0000-1000-8000-00805f9b34fb";
    public static String Firmware_Revision_Characteristic_UUID = "00002a26-0000-1000-8000-00805f9b34fb";
    //Client Characteristic Configuration
    public static String Firmware_Revision_Descriptor_UUID= "00002902-0000-1000-8000-00805f9b34fb";

    public static String Hardware_Revision_Service_UUID = "0000180a-0000-1000-8000-00805f9b34fb";
    public static String Hardware_Revision_Characteristic_UUID = "00002a27-0000-1000-8000-00805f9b34fb";
    public static String Hardware_Revision_Descriptor_UUID= "00002902-0000-1000-8000-00805f9b34fb";

}
