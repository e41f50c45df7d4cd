/*
 * Renders a receipt's formatted lines into a white RGB_565 bitmap as wide as the printer paper.
 * generateReceiptBitmap first builds two left-aligned paints, one standard and one bold title,
 * then runs the drawing twice. The first pass uses a placeholder canvas only to advance
 * yCoordinate and learn the height; the second draws on a canvas backed by a bitmap of that
 * height. Each receipt line is split at line breaks and wrapped to the paper width, and each piece
 * is drawn at the current baseline before yCoordinate moves down. All state is static, shared
 * across calls and reset at the start of each generation.
 */
package eu.elnerex.mapi.hardware.implementations;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.payment.TextLine;
import eu.elnerex.mapi.core.payment.TextlineFormatting;

import java.util.List;
import java.util.StringTokenizer;
import java.util.stream.Stream;

public class PaymentReceiptBitmapGenerator {


    public static float startYCoordinate = 50f;
    public static int startX = 0;
    /**
     * Baseline of the next line drawn; it starts at startYCoordinate and grows by text size times
     * scale plus 10 for each drawn line.
     */
    public static float yCoordinate;
    public static Paint pLeft;
    public static Paint pLeftTitle;

    /**
     * Base size of fonts for ordinary texts
     */
    public static float StandardTextSize = 25f;

    /**
     * Base size of fonts for Titles
     */
    public static float TitleTextSize = 40f;

    /**
     * Scalefactor for fonts
     */
    public static float StandardTextScale = 1.0f;

    /**
     * Width of the Printer Paper
     */
    public static int printerWidth = 384;

    public static Canvas canvas;
    public static Bitmap ticketBitmap;
    public static Resources resources;

    public Context context;

    private static void addCanvas(String textline, Paint paint) {
        // if no text is set, add an empty string
        if (textline == null) {
            canvas.drawText(" ", startX, yCoordinate, paint);
            return;
        }

        switch (paint.getTextAlign()) {
            case LEFT:
                canvas.drawText(textline, startX, yCoordinate, paint);
                break;
            case CENTER:
                // CENTER draws at the paper's middle, 384 / 2 = 192, and RIGHT at 384 - 0 = 384;
                // the paint's alignment then places the text relative to that x.
                canvas.drawText(textline, printerWidth / 2, yCoordinate, paint);
                break;
            case RIGHT:
                canvas.drawText(textline, printerWidth - startX, yCoordinate, paint);
                break;
        }
    }


    private static void addCanvasLine(String textline, Paint paint) {
        if(textline == null){
            return;
        }

        // The regex treats \r\n, \n and \r each as one break, so mixed line endings give one piece
        // per line.
        Stream.of(textline.split("\\r?\\n|\\r"))
                .flatMap(textCodePart -> splitTextLines(paint, textCodePart))
                .forEach(textCodePart -> drawLine(paint, textCodePart));

    }

    private static Stream<String> splitTextLines(Paint paint, String textlinePart) {
        return toLineStream(paint, textlinePart);
    }

    /**
     * paymentReceipt and its line list must be non-null, since formattedTextLines() is used
     * without checks.
     */
    public static Bitmap generateReceiptBitmap(PaymentReceipt paymentReceipt, Context context) {
        setupForBitmapGeneration(context);
        configureTicket(paymentReceipt.formattedTextLines());
        return ticketBitmap;
    }

    private static void configureTicket(List<TextLine> ticketLines) {
        int ticketHeight = countTicketLines(ticketLines);
        createCanvas(ticketHeight);
        // Without this reset, the second pass would start below the measured height and draw
        // outside the bitmap.
        resetYCoordinate();
        generateTicketLines(ticketLines);
    }

    /**
     * Uses the placeholder canvas from setup: one standard line and one DOUBLE line move the
     * baseline 50 + 35 + 50 = 135, giving a bitmap 135 pixels tall.
     */
    private static int countTicketLines(List<TextLine> ticketLines) {
        generateTicketLines(ticketLines);
        canvas = null;
        return Double.valueOf(Math.ceil((double) yCoordinate)).intValue();
    }

    private static void generateTicketLines(List<TextLine> ticketLines) {
        ticketLines.stream().forEach(line -> drawTicketLine(line));
    }

    public static void createCanvas(int height) {
        // Width is always printerWidth; the white fill makes areas without text white rather than
        // the bitmap's initial color.
        ticketBitmap = Bitmap.createBitmap(printerWidth, Math.round(height), Bitmap.Config.RGB_565);
        ticketBitmap.eraseColor(Color.WHITE);
        canvas = new Canvas(ticketBitmap);
    }

    private static void createLine(String textline, Paint paint) {
        addCanvas(textline, paint);
        saveCanvas(paint);
    }

    private static Paint getStandardPaint(Paint.Align align, Context context) {
        return new PaintBuilder(context)
                .setColor(Color.BLACK)
                .setIsBold(false)
                .setTextsize(StandardTextSize)
                .setTextScale(StandardTextScale)
                .setTextAlign(align)
                .build();
    }

    private static Paint getTitlePaint(Paint.Align align, Context context) {
        return new PaintBuilder(context)
                .setColor(Color.BLACK)
                .setIsBold(true)
                .setTextsize(TitleTextSize)
                .setTextScale(StandardTextScale)
                .setTextAlign(align)
                .build();
    }

    /**
     * Adds a new Textline to the Canvas starting from a new y-pos
     *
     * @param painter The paint settings to be used
     * @param text    the actual line to be added
     */

    private static void drawLine(Paint painter, String text) {
        addLineToCanvas(painter, text);
    }


    /*
     * split the textline into multiple textlines if textlines is too long
     */
    private static Stream<String> toLineStream(Paint paint, String textlinePart) {
        Stream<String> textParts = Stream.of(splitIntoLine(textlinePart, paint));

        return textParts;
    }


    private static void addLineToCanvas(Paint painter, String textline) {
        createLine(textline, painter);
    }



    private static void drawTicketLine(TextLine line) {
        renderTicketLine(line);
    }

    private static void renderTicketLine(TextLine textline) {
        // Only DOUBLE height picks the bold paint of size 40; every other value uses the standard
        // paint of size 25, and both are left-aligned.
        Paint paint = TextlineFormatting.DOUBLE.equals(textline.height()) ? pLeftTitle : pLeft;

        addCanvasLine(textline.text(), paint);
    }

    private static void resetYCoordinate() {
        yCoordinate = startYCoordinate;
    }


    private static void saveCanvas(Paint paint) {
        canvas.save();
        // With the standard paint this adds 25 * 1.0 + 10 = 35; with the title paint it adds 40 *
        // 1.0 + 10 = 50.
        yCoordinate += paint.getTextSize() * paint.getTextScaleX() + 10;
    }

    private static void setPaints(Context context) {
        pLeft = getStandardPaint(Paint.Align.LEFT, context);
        pLeftTitle = getTitlePaint(Paint.Align.LEFT, context);
    }

    private static void setupForBitmapGeneration(Context context) {
        resources = context.getResources();
        canvas = new Canvas();
        resetYCoordinate();
        setPaints(context);
    }

    private static String[] splitIntoLine(String phrase, Paint paint) {
        String line[];

        // Text narrower than the paper is returned as a single line without wrapping.
        if (textWidth(phrase, paint) < printerWidth) {
            line = new String[1];
            line[0] = phrase;
            return line;
        }

        // estimate how many characters fit on one printer line
        double modFactor = Double.valueOf(printerWidth) / textWidth(phrase, paint);
        // The limit is a character count, not a width: a 60-character phrase measuring 768 pixels
        // gives 384 / 768 = 0.5, so floor(60 * 0.5) = 30 characters per line.
        int minLineSize = (int) Math.floor(phrase.length() * modFactor);

        StringBuilder wrapped = new StringBuilder(phrase.length());
        StringTokenizer tokenizer = new StringTokenizer(phrase, " ");
        int gapSize = 1;
        boolean newLine = true;
        String word;
        // Counts the characters already placed on the current line, counting each word plus one
        // gap.
        int spaceLeft = 0;

        while (tokenizer.hasMoreTokens()) {
            word = tokenizer.nextToken();
            // A word that arrives once the line is full forces a break; the inner loop then sees
            // newLine false and resets the count for the new line.
            if (newLine && spaceLeft >= minLineSize) {
                wrapped.append("\n");
                newLine = false;
            }
            while (true) {
                if (!newLine) {
                    spaceLeft = 0;
                    newLine = true;
                    continue;
                } else if (word.length() + spaceLeft > minLineSize) {
                    wrapped.append(word.substring(0, minLineSize - spaceLeft)).append("\n");
                    word = word.substring(minLineSize - spaceLeft);
                    newLine = false;
                    continue;
                } else {
                    // Each appended word carries a trailing space, so wrapped lines can end in a
                    // space.
                    wrapped.append(word).append(" ");
                    spaceLeft += word.length() + gapSize;
                }
                break;
            }
        }

        line = wrapped.toString().split("\n");
        return line;
    }


    private static int textWidth(String phrase, Paint paint) {
        if (phrase == null) return 0;
        Rect bounds = new Rect();
        paint.getTextBounds(phrase, 0, phrase.length(), bounds);
        // The width of the text's bounding rectangle, truncated to int; a null phrase counts as 0.
        return (int) (bounds.width());
    }
}
