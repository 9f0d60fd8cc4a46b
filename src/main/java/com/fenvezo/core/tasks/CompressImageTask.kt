/*
 * Runs on AsyncTask's worker thread. doInBackground decodes the file at a power-of-two sample
 * size, then scales and rotates it with one Matrix, writes the JPEG and returns a Response with
 * the new path or the failure. Failures come back as error Responses rather than exceptions, and
 * the bitmap is recycled on every path after decoding.
 */
package com.fenvezo.core.tasks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Shrinks a picture file to at most MAX_SIDE pixels on its longer side, turns it upright from its
 * EXIF orientation and writes it as a JPEG into cacheDir/compressed; the listener gets the new
 * file's path.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class CompressImageTask(
    listener: Response.Listener<in CompressedModel>?,
    handler: Context,
    private val inputPath: String?
) : BaseAsyncTask<Void, Void, CompressImageTask.CompressedModel>(listener as Response.Listener<CompressedModel>?, handler) {

    override fun doInBackground(vararg params: Void?): Response<CompressedModel> {
        val path = inputPath
        if (path == null || !File(path).isFile) {
            return Response.error(IOException("No image file at $path"))
        }
        // The first decode only reads the size. For a file that is no image, outWidth and
        // outHeight stay -1, the loop leaves sampleSize at 1, and the second decode returns null,
        // which gives the error.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sampleSize = 1
        // Doubles the sample size while one more halving still keeps the long side at or above
        // MAX_SIDE. For 5000x3000, 5000/2=2500 passes and 5000/4=1250 stops, so sampleSize is 2
        // and the decode is about 2500x1500.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2
        }
        var bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: return Response.error(IOException("Not an image: $path"))
        val matrix = Matrix()
        // Finishes what sampling left: 1280/2500 gives 0.512, or about 1280x768. Images already
        // within MAX_SIDE get no scaling.
        val scale = MAX_SIDE.toFloat() / Math.max(bitmap.width, bitmap.height)
        if (scale < 1f) matrix.postScale(scale, scale)
        matrix.postRotate(rotationOf(path))
        if (!matrix.isIdentity) {
            val transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // createBitmap may return the source itself, which must not be recycled in that case.
            if (transformed != bitmap) {
                bitmap.recycle()
                bitmap = transformed
            }
        }
        val folder = File(context.cacheDir, "compressed")
        folder.mkdirs()
        val out = File(folder, "IMG_${System.currentTimeMillis()}_${Math.abs(path.hashCode())}.jpg")
        try {
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        } catch (e: IOException) {
            return Response.error(e)
        } finally {
            // Also runs after a failed write, so the bitmap is freed either way.
            bitmap.recycle()
        }
        return Response.success(CompressedModel(out.absolutePath))
    }

    private fun rotationOf(path: String): Float {
        return try {
            // Mirrored and transposed orientations fall to else and get no rotation; an unreadable
            // file also gives 0.
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } catch (e: IOException) {
            0f
        }
    }

    /**
     * The compressed file; compressedFilePath is the same path.
     */
    class CompressedModel(val path: String) {
        val compressedFilePath: String
            get() = path
    }

    companion object {
        private const val MAX_SIDE = 1280
        private const val QUALITY = 75
    }
}
