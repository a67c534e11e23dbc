/*
 * Builds Typeface objects with the platform Font and FontFamily builders. Each path that builds
 * from several fonts adds them to a FontFamily.Builder, which is created with the first font that
 * loads. The family is then wrapped in a Typeface.CustomFallbackBuilder whose style comes from the
 * style bit flags. Fonts that fail with an IOException are skipped, and null is returned when no
 * font loads. The stream-based overload and the font-matching overload are not supported and
 * always throw.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public class LegacyFontBuilder extends BaseFontBuilder {
    @Override
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public FontProvider.FontInfo createFromFontInfo(FontProvider.FontInfo[] fontInfoArr, int style) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontProvider.FontInfo[] fontInfoArr, int style) {
        // Each font file is opened read-only through the content resolver by its URI, and the
        // cancellation signal is passed to the open.
        ContentResolver contentResolver = context.getContentResolver();
        FontFamily.Builder builder = null;
        for (FontProvider.FontInfo fontInfo : fontInfoArr) {
            try {
                ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontInfo.getUri(), "r", cancellationSignal);
                // A null descriptor skips this font without an error.
                if (openFileDescriptor != null) {
                    try {
                        Font build = new Font.Builder(openFileDescriptor).setWeight(fontInfo.getWeight()).setSlant(fontInfo.isItalic() ? 1 : 0).setTtcIndex(fontInfo.getTtcIndex()).build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(build);
                        } else {
                            builder.addFont(build);
                        }
                    } catch (Throwable th) {
                        // If building fails, the descriptor is closed before the original
                        // throwable propagates, and a failure in close is attached to it as a
                        // suppressed exception.
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            if (openFileDescriptor != null) {
                                try {
                                    openFileDescriptor.close();
                                } catch (Throwable th3) {
                                    th.addSuppressed(th3);
                                }
                            }
                            throw th2;
                        }
                    }
                }
                // The descriptor is closed once the Font is built. An IOException from open or
                // close drops only this entry, and the loop continues.
                if (openFileDescriptor != null) {
                    openFileDescriptor.close();
                }
            } catch (IOException unused) {
            }
        }
        if (builder == null) {
            return null;
        }
        // Bit 1 picks weight 700 over 400, and bit 2 picks slant 1 (italic). For example, style 3
        // gives bold italic, and style 0 gives weight 400 upright.
        return new Typeface.CustomFallbackBuilder(builder.build()).setStyle(new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0)).build();
    }

    @Override
    public Typeface createFromFontProvider(Context context, FontResources.FontFamilyFiles fontFamilyFiles, Resources resources, int style) {
        FontFamily.Builder builder = null;
        for (FontResources.FontFileEntry fontFileEntry : fontFamilyFiles.getEntries()) {
            try {
                // Unlike the URI path, these fonts come from resource ids and also carry variation
                // settings.
                Font build = new Font.Builder(resources, fontFileEntry.getResourceId()).setWeight(fontFileEntry.getWeight()).setSlant(fontFileEntry.isItalic() ? 1 : 0).setTtcIndex(fontFileEntry.getTtcIndex()).setFontVariationSettings(fontFileEntry.getVariationSettings()).build();
                if (builder == null) {
                    builder = new FontFamily.Builder(build);
                } else {
                    builder.addFont(build);
                }
            } catch (IOException unused) {
            }
        }
        if (builder == null) {
            return null;
        }
        return new Typeface.CustomFallbackBuilder(builder.build()).setStyle(new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0)).build();
    }

    @Override
    public Typeface createFromResource(Context context, Resources resources, int id, String path, int style) {
        try {
            // Builds a one-font family from the resource id, using the same style bit rules; an
            // IOException yields null.
            return new Typeface.CustomFallbackBuilder(new FontFamily.Builder(new Font.Builder(resources, id).build()).build()).setStyle(new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0)).build();
        } catch (IOException unused) {
            return null;
        }
    }
}
