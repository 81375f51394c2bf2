/*
 * Parses reply frames read from the printer's input stream, and can rebuild a frame's bytes from
 * its fields. parseStream reads whatever bytes are available in one call, then hands them to a
 * chain of fresh instances. Each parseFrame call finds the next valid frame from an offset, fills
 * the fields through decodeFields, and returns where the frame ends, which becomes the next
 * offset. An instance holds at most one frame, because isComplete blocks further parsing. toBytes
 * returns the frame bytes, cached after the first decode or build.
 */
package app.printer.comm;

import androidx.annotation.NonNull;

import printer.task.PrintLog;

import com.melbebex.www.jcprintersdk.util.ByteUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class PrinterResponse extends PrintStateBase {
  /**
   * Set once a frame is parsed; after that, parseFrame on this instance returns 0.
   */
  public boolean isComplete = false;
  public byte[] header = new byte[]{85, 85};
  public byte[] command = new byte[]{0};
  public byte[] subCommand = new byte[]{0};
  /**
   * Replaced in decodeFields by an array sized from subCommand.
   */
  public byte[] payload = new byte[1];
  public byte[] checksum = new byte[]{0};
  public byte[] footer = new byte[]{-86, -86};
  public byte[] rawData = new byte[0];
  /**
   * Set by decodeFields or by the first toBytes call; once set, toBytes returns it without reading
   * the fields.
   */
  public byte[] cachedBytes = null;

  /**
   * Returns an empty array on IOException. Otherwise it returns one response per frame found, in
   * stream order, and ignores bytes after the last complete frame.
   */
  public static PrinterResponse[] parseStream(InputStream stream) {
    ArrayList<PrinterResponse> responses = new ArrayList<>();

    byte[] buffer;
    try {
      int available = stream.available(); //number of bytes readable without blocking
      buffer = new byte[available];
      int read = stream.read(buffer); //read in to the buffer array
      // read may deliver fewer bytes than available reported, so trimming keeps the unfilled zero
      // bytes out of the scan.
      if (read != available) {
        byte[] trimmed = new byte[read];
        System.arraycopy(buffer, 0, trimmed, 0, read);
        buffer = trimmed;
      }
      //log the bytes from the input stream
      PrintLog.logDebug(PrinterResponse.class.getSimpleName(), "readFromInputStream", "read: " + ByteUtils.bytesToHexLiteral(buffer));
    } catch (IOException e) {
      return new PrinterResponse[0];
    }

    PrinterResponse response = new PrinterResponse();
    int end;

    //parseFrame returns the offset just past the parsed frame
    for (int offset = 0; (end = response.parseFrame(buffer, offset)) > 0; offset = end) {
      // The filled instance is kept and a new one takes the next frame, since a completed instance
      // parses no more.
      responses.add(response);
      response = new PrinterResponse();
    }

    return responses.toArray(new PrinterResponse[0]);
  }

  /**
   * Splits a complete frame into 2 header bytes, the command, the length, a payload of that
   * length, the checksum and 2 footer bytes. An empty array is rejected first. A shorter frame
   * makes ByteBuffer.get throw BufferUnderflowException.
   */
  public void decodeFields(@NonNull byte[] bytes) {
    if (bytes.length == 0) {
      throw new IllegalArgumentException("bytes cannot be empty");
    } else {
      ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
      buffer.put(bytes);
      ((Buffer) buffer).rewind();
      buffer.get(this.header).get(this.command).get(this.subCommand);
      // The length byte, converted by ByteUtils.bytesToInt, sizes the payload.
      this.payload = new byte[ByteUtils.bytesToInt(this.subCommand)];
      buffer.get(this.payload).get(this.checksum).get(this.footer);
      this.cachedBytes = bytes;
    }
  }

  public byte getCommand() {
    return this.command[0];
  }

  public byte[] getPayload() {
    return this.payload;
  }

  /**
   * Scans forward one byte at a time for the header, then checks that the XOR of command, length
   * and payload matches the checksum byte and that two -86 bytes follow. On success it returns the
   * offset just past the frame, which is at least offset + 7. A return of 0 therefore means no
   * frame was found, the offset was negative, the data was null, or the instance was already
   * complete.
   */
  public int parseFrame(@NonNull byte[] data, int offset) {
    if (offset >= 0 && data != null) {
      if (this.isComplete) {
        return 0;
      } else {
        int next;
        for (; offset < data.length; offset = next) {
          next = offset + 1;

          try {
            //frame: 0x55 0x55, command, length, payload, XOR checksum, 0xAA 0xAA
            if (data[offset] == 85) {
              int position = next + 1;
              if (data[next] == 85) {
                byte commandByte = data[position++];
                byte length = data[position++];
                byte sum = (byte) (commandByte ^ length);

                for (int count = 0; count < length; ++count) {
                  sum = (byte) (data[position++] ^ sum);
                }

                if (sum == data[position++] && data[position++] == -86 && data[position++] == -86) {
                  // position now sits just past the second footer byte, so this difference is the
                  // whole frame size.
                  int frameLength = position - offset;
                  byte[] frame = new byte[frameLength];
                  for (int index = 0; index < frameLength; ++index) {
                    frame[index] = data[offset + index];
                  }

                  this.decodeFields(frame);
                  this.isComplete = true;
                  this.command = new byte[]{commandByte};
                  return offset + frameLength;
                }
              }
            }
          } catch (ArrayIndexOutOfBoundsException e) {
            //incomplete frame at the end of the data, keep scanning
          }
        }

        return 0;
      }
    } else {
      PrintLog.logError(PrinterResponse.class.getSimpleName(), "read", "offset < 0 || byteBuffer == null");
      return 0;
    }
  }

  /**
   * Serializes the fields in frame order and caches the result, so field changes made after the
   * first call are not reflected.
   */
  public byte[] toBytes() {
    //return the cached bytes if not null
    if (this.cachedBytes != null) {
      return this.cachedBytes;
    } else {
      //allocate a buffer of the length of the class fields.
      ByteBuffer buffer = ByteBuffer.allocate(this.header.length + this.command.length + this.subCommand.length + this.payload.length + this.checksum.length + this.footer.length);

      //add all class fields to ByteBuffer
      buffer.put(this.header);
      buffer.put(this.command);
      buffer.put(this.subCommand);
      buffer.put(this.payload);

      //compute checksum
      this.checksum[0] = (byte) (this.checksum[0] ^ this.command[0]);
      this.checksum[0] = (byte) (this.checksum[0] ^ this.subCommand[0]);

      for (byte value : this.payload) {
        this.checksum[0] = (byte) (value ^ this.checksum[0]);
      }

      buffer.put(this.checksum);
      buffer.put(this.footer);
      //cache and return the built bytes
      this.cachedBytes = buffer.array();
      return this.cachedBytes;
    }
  }

  /**
   * Responses hash by command byte alone.
   */
  @Override
  public int hashCode() {
    return this.command[0];
  }

  /**
   * Shows only the command byte, in hex.
   */
  @Override
  @NonNull
  public String toString() {
    return " command " + ByteUtils.bytesToHexLiteral(this.command);
  }
}
