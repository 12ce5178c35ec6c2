/*
 * Extracts a whole zip archive to a folder with java.util.zip and returns the regular files it
 * wrote.
 */
package com.bravavan.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Zip archives.
 */
public class XZip {

	/**
	 * Unpacks every entry of the zip at zipFileString into outPathString (folders are made as
	 * needed) and returns the files written, in archive order.
	 */
	public static List<File> UnZipFolder(String zipFileString, String outPathString) throws Exception {
		List<File> files = new ArrayList<File>();
		ZipFile zipFile = new ZipFile(zipFileString);
		try {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				// Entry names are resolved under the output folder as they stand, including any
				// subfolders they name.
				File file = new File(outPathString, entry.getName());
				if (entry.isDirectory()) {
					// Folder entries are created but not added to the returned list.
					file.mkdirs();
					continue;
				}
				// The parent is made here as well, since a file entry may come before its folder
				// entry or have none.
				file.getParentFile().mkdirs();
				InputStream in = zipFile.getInputStream(entry);
				OutputStream out = new FileOutputStream(file);
				// Copies in 8 KB chunks until read() returns -1.
				byte[] buffer = new byte[8192];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				out.close();
				in.close();
				files.add(file);
			}
		} finally {
			// The archive is closed even when an entry fails. The exception still propagates, and
			// files written before it stay on disk.
			zipFile.close();
		}
		return files;
	}
}
