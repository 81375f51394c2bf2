/*
 * Builds fixed-size command frames for the printer, each returned as a fresh byte array. Every
 * method fills the frame layout described below and computes the checksum by XOR. The methods
 * share no state and can be called in any order. Multi-byte values are split high byte first,
 * using division and remainder by 256.
 */
package app.printer.comm;

// Frames: 0x55 0x55, command, data length, data, XOR checksum of command/length/data, 0xAA 0xAA.
public class PacketBuilder {
  /**
   * Eight-byte frame with command -37 and one data byte. Types 1–8, 10, 14, 15 and 17 are copied
   * into the data byte, while 11, 13 and any other type leave it at 0; the checksum is still
   * computed over that byte.
   */
  public static byte[] buildTypeCommand(int type) {
    byte[] packet = new byte[8];
    packet[0] = 85;
    packet[1] = 85;
    packet[2] = -37;
    packet[3] = 1;
    switch (type) {
      case 1 -> packet[4] = 1;
      case 2 -> packet[4] = 2;
      case 3 -> packet[4] = 3;
      case 4 -> packet[4] = 4;
      case 5 -> packet[4] = 5;
      case 6 -> packet[4] = 6;
      case 7 -> packet[4] = 7;
      case 8 -> packet[4] = 8;
      case 10 -> packet[4] = 10;
      case 11, 13 -> {
      }
      case 14 -> packet[4] = 14;
      case 15 -> packet[4] = 15;
      case 17 -> packet[4] = 17;
    }

    // XOR of command, length and data; the byte cast drops the sign-extended high bits of negative
    // bytes.
    packet[5] = (byte) (packet[2] ^ packet[3] ^ packet[4]);
    packet[6] = -86;
    packet[7] = -86;
    return packet;
  }

  /**
   * Ten-byte frame with three data bytes: a two-byte index and a mode flag. Mode 2 selects command
   * -122 and any other mode -45. The flag is 0 for mode 1 and 1 otherwise, so mode 2 sends flag 1.
   */
  public static byte[] buildPageCommand(int value, int mode) {
    byte[] packet = new byte[10];
    packet[0] = 85;
    packet[1] = 85;
    if (mode == 2) {
      packet[2] = -122;
      packet[3] = 3;
    } else {
      packet[2] = -45;
      packet[3] = 3;
    }

    // Sends value − 1 as high then low byte, so value 300 gives 299, sent as 1 and 43. Value 0
    // gives -1, sent as 0 and -1, because Java division truncates toward zero. Indexes above 65535
    // lose their top bits in the byte cast.
    int index = value - 1;
    value = index / 256;
    packet[4] = (byte) value;
    value = index % 256;
    packet[5] = (byte) value;
    if (mode == 1) {
      packet[6] = 0;
    } else {
      packet[6] = 1;
    }

    // XORs bytes 2 through 6 step by step, and the final byte cast keeps only the low eight bits.
    value = packet[2];
    value = packet[3] ^ value;
    value ^= packet[4];
    value ^= packet[5];
    packet[7] = (byte) (packet[6] ^ value);
    packet[8] = -86;
    packet[9] = -86;
    return packet;
  }

  public static byte[] buildLengthCommand(int value, int mode) {
    byte[] packet = new byte[10];
    packet[0] = 85;
    packet[1] = 85;
    if (mode == 2) {
      packet[2] = -122;
      packet[3] = 3;
    } else {
      packet[2] = -45;
      packet[3] = 3;
    }

    // Scales by 200 before the same minus-one split, so value 3 gives 599, sent as 2 and 87.
    int index = value * 200 - 1;
    value = index / 256;
    packet[4] = (byte) value;
    value = index % 256;
    packet[5] = (byte) value;
    if (mode == 1) {
      packet[6] = 0;
    } else {
      packet[6] = 1;
    }

    value = packet[2];
    value = packet[3] ^ value;
    value ^= packet[4];
    value ^= packet[5];
    packet[7] = (byte) (packet[6] ^ value);
    packet[8] = -86;
    packet[9] = -86;
    return packet;
  }

  /**
   * Uses the same frame as buildPageCommand outside mode 2, with command -45, but with the flag
   * byte fixed at 2.
   */
  public static byte[] buildPositionCommand(int value) {
    byte[] packet = new byte[10];
    packet[0] = 85;
    packet[1] = 85;
    packet[2] = -45;
    packet[3] = 3;
    int index = value - 1;
    value = index / 256;
    packet[4] = (byte) value;
    value = index % 256;
    packet[5] = (byte) value;
    packet[6] = 2;
    value = packet[2];
    value = packet[3] ^ value;
    value ^= packet[4];
    value ^= packet[5];
    packet[7] = (byte) (packet[6] ^ value);
    packet[8] = -86;
    packet[9] = -86;
    return packet;
  }

  /**
   * Command 64 with one data byte; settings 1–14 are copied, and anything else leaves the byte at
   * 0.
   */
  public static byte[] buildSettingCommand(int setting) {
    byte[] packet = new byte[8];
    packet[0] = 85;
    packet[1] = 85;
    packet[2] = 64;
    packet[3] = 1;
    switch (setting) {
      case 1 -> packet[4] = 1;
      case 2 -> packet[4] = 2;
      case 3 -> packet[4] = 3;
      case 4 -> packet[4] = 4;
      case 5 -> packet[4] = 5;
      case 6 -> packet[4] = 6;
      case 7 -> packet[4] = 7;
      case 8 -> packet[4] = 8;
      case 9 -> packet[4] = 9;
      case 10 -> packet[4] = 10;
      case 11 -> packet[4] = 11;
      case 12 -> packet[4] = 12;
      case 13 -> packet[4] = 13;
      case 14 -> packet[4] = 14;
    }

    packet[5] = (byte) (packet[2] ^ packet[3] ^ packet[4]);
    packet[6] = -86;
    packet[7] = -86;
    return packet;
  }

  /**
   * Nine-byte frame with a two-byte value and no minus-one offset: 1000 becomes 3 and 232, and 232
   * is stored as the signed byte -24.
   */
  public static byte[] buildSpeedCommand(int value) {
    byte[] packet = new byte[9];
    packet[0] = 85;
    packet[1] = 85;
    packet[2] = 21;
    packet[3] = 2;
    int high = value / 256;
    value = value % 256;
    packet[4] = (byte) high;
    packet[5] = (byte) value;
    packet[6] = (byte) (packet[2] ^ packet[3] ^ packet[4] ^ packet[5]);
    packet[7] = -86;
    packet[8] = -86;
    return packet;
  }
}
