package nro;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;

import javax.microedition.lcdui.Image;
import game.ClockService;
import util.StringDecoder;

public final class ImageCache
{
	public static SyncHashtable	cache;
	private static int[]		config;

	static
	{
		// config must be filled before any other method reads it.
		initConfig();
		StringDecoder.decode("58187C59567A4E7F525D55");
		cache		= new SyncHashtable();
	}

	private static void initConfig()
	{
		config		= new int[3];

		config[0]	= 1;
		config[1]	= 200;
		// x & ~x is always 0, so config holds {1, 200, 0}: step/offset 1, re-request interval 200,
		// start index 0.
		config[2]	= 0x47 & (0x47 ^ -1);
	}

	/**
	 * Writes an image record with a unique id to the record store.
	 * Format: 1 leading byte, then the image data
	 * @param key unique identifier string
	 * @param rowSize leading byte of the record
	 * @param data image data
	 */
	public static void writeRecord(String key, byte rowSize, byte[] data)
	{
		String	filename	= Keys.storePrefix + StringDecoder.decode("795552764876565C566F") + key;

		ByteArrayOutputStream	baOut	= new ByteArrayOutputStream();
		DataOutputStream		dOut	= new DataOutputStream(baOut);

		try
		{
			dOut.writeByte(rowSize);

			for(int i = ImageCache.config[2]; i < data.length; i++)
			{
				dOut.writeByte(data[i]);
			}

			Store.write(filename, baOut.toByteArray());

			dOut.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Prunes expired images from the cache.
	 * @param cache cache table to prune from
	 */
	public static void prune(SyncHashtable cache)
	{
		LoggingVector	vDeathRow	= new LoggingVector(StringDecoder.decode("535050575A7C525D7B514350"));
		Enumeration	eKeys		= cache.keys();

		// copy out keys that have expired
		while(eKeys.hasMoreElements())
		{
			String		key = (String)eKeys.nextElement();
			CacheEntry	e	= (CacheEntry)cache.get(key);

			// check expired
			if(((ClockService.now / 1000L) - e.time) > 600L)
			{
				vDeathRow.addElement(key);
			}
		}

		// kill off expired keys
		for(int i = ImageCache.config[2]; i < vDeathRow.size(); i++)
		{
			String		key		= (String)vDeathRow.elementAt(i);
			cache.remove(key);
		}
	}

	private static CacheEntry loadEntry(String key)
	{
		byte[]	recordData;

		// format: 1 leading byte, then the image data
		String	filename	= Keys.storePrefix + StringDecoder.decode("795552764876565C566F") + key;

		// find resource
		if((recordData = Store.read(filename)) == null)
		{
			return null;
		}

		try
		{
			CacheEntry	e = new CacheEntry();

			e.hits	= recordData[ImageCache.config[2]];
			// The first byte is the hit count, so the image bytes start at offset 1 and span
			// length - 1, e.g. 5 of a 6-byte record.
			e.image = Image.createImage(recordData, ImageCache.config[0], recordData.length - ImageCache.config[0]);

			return e;
		}
		catch(Exception e)
		{
			return null;
		}
	}

	public static CacheEntry getOrLoad(String key, SyncHashtable cache)
	{
		// search cache
		CacheEntry	e = (CacheEntry)cache.get(key);

		// load resource data
		if(e == null)
		{
			// An entry is cached even when the store has no image, so later lookups skip the store
			// read.
			e = new CacheEntry();

			CacheEntry	loadCopy;

			// try from store
			if((loadCopy = loadEntry(key)) != null)
			{
				e.image	= loadCopy.image;
				e.hits	= loadCopy.hits;
			}

			// add to cache
			cache.put(key, e);
		}

		// update time stamp
		e.time = ClockService.now / 1000L;

		// manage missing image handling
		if(e.image == null)
		{
			// count down until the image is requested again
			e.count -= ImageCache.config[0];

			// A missing image is requested again only once every 200 lookups.
			if(e.count <= 0)
			{
				// request the image
				game.Service.gI().requestImage(key);

				// reset the countdown
				e.count = ImageCache.config[1];
			}
		}

		return e;
	}

	public static void cacheImage(String url, Image i, byte hits)
	{
		ImageCache.cache.put(url, new CacheEntry(i, hits));
	}
}
