/*
 * Asks a list of image header parsers, in list order, for an image's type or orientation and
 * returns the first definite answer. The stream methods wrap a stream that lacks mark support in a
 * RecyclableBufferedInputStream backed by the ArrayPool. They mark the start and reset after each
 * parser, so every parser reads from the beginning of the data.
 */
package app.core;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageTypeDetector
{
	public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer)
			throws IOException {
		// A null buffer gives UNKNOWN without asking any parser; an empty parser list also ends in
		// UNKNOWN.
		if (byteBuffer == null) {
			return ImageHeaderParser.ImageType.UNKNOWN;
		}
		for (int parserSize = parsers.size(), i = 0; i < parserSize; ++i) {
			// Every parser is given the same ByteBuffer, and the loop stops at the first answer
			// other than UNKNOWN.
			final ImageHeaderParser.ImageType imageType = parsers.get(i).getType(byteBuffer);
			if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
				return imageType;
			}
		}
		return ImageHeaderParser.ImageType.UNKNOWN;
	}

	public static ImageHeaderParser.ImageType getImageTypeFromStream(List<ImageHeaderParser> parsers, InputStream inputStream, ArrayPool arrayPool)
			throws IOException {
		if (inputStream == null) {
			return ImageHeaderParser.ImageType.UNKNOWN;
		}
		// mark and reset need a stream that supports marking, so a buffering wrapper is put around
		// the caller's stream when it does not.
		if (!inputStream.markSupported()) {
			inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
		}
		// The mark limit bounds how many bytes the parsers may read before reset can no longer
		// return to the start.
		inputStream.mark(5242880);
		for (int parserSize = parsers.size(), i = 0; i < parserSize; ++i) {
			final ImageHeaderParser imageHeaderParser = parsers.get(i);
			try {
				final ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
				if (type != ImageHeaderParser.ImageType.UNKNOWN) {
					return type;
				}
			}
			finally {
				// The reset is in a finally block, so the stream is rewound after every parser,
				// including one that throws and one whose answer is about to be returned.
				inputStream.reset();
			}
		}
		return ImageHeaderParser.ImageType.UNKNOWN;
	}

	public static int getOrientation(List<ImageHeaderParser> parsers, InputStream inputStream, ArrayPool arrayPool)
			throws IOException {
		if (inputStream == null) {
			return -1;
		}
		if (!inputStream.markSupported()) {
			inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
		}
		inputStream.mark(5242880);
		for (int parserSize = parsers.size(), i = 0; i < parserSize; ++i) {
			final ImageHeaderParser imageHeaderParser = parsers.get(i);
			try {
				final int orientation = imageHeaderParser.getOrientation(inputStream, arrayPool);
				// -1 means the parser found no orientation; the method also returns -1 for a null
				// stream or when no parser answers.
				if (orientation != -1) {
					return orientation;
				}
			}
			finally {
				inputStream.reset();
			}
		}
		return -1;
	}
}
