package com.melbebex.www.jcprintersdk.printer;

/**
 * Image data to be printed
 *
 */
public class PageImageData {
    /**
     * The image width, in dots.
     */
    public int width;

    /**
     * The image height, in dots.
     */
    public int height;

    /**
     * The image width, in millimeters.
     */
    public double mmWidth;

    /**
     * The image height, in millimeters.
     */
    public double mmHeight;

    /**
     * Image orientation
     */
    public int orientation;

    /**
     * JC Printer Sdk Image Data
     */
    public byte[] imageData;

    /**
     * Contains the bands making up this page.
     */
    public BandData[] bands;

    /**
     * Represents a band of printable data, and holds all the lines making up the band.
     */
    public static class BandData {
        /**
         * Contains the lines that make up the band.
         */
        public LineData[] lines;
    }

    /**
     * Represents a line of printer data, and holds the bytes making up the command for this line.
     */
    public static class LineData {
        /**
         * Holds the byte representation of this line's command.
         */
        public byte[] lineBytes;
    }
}
