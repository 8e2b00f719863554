package nro;

import javax.microedition.lcdui.Image;
import util.StringDecoder;

public final class ImageLoader {
	/** The images by id, each tried once from the resources, then the record store. */
	public static final Frame[] images;
	public static final int[][] imageInfo;
	public static final Image blankImage = Image.createRGBImage(new int[1], 1, 1, true);
	static int[] marks;
	static int[] intConstants;
	static int[] config;
	/** The four big images that loadImages loads. */
	public static Image[] imageCache;

	static {
		initConfig();
		intConstants = config;
		images = new Frame[config[15]];
		imageInfo = new int[config[15]][];
	}

	/**
	 * The image of an id, loaded on first use; its info (frame width, total height, frame count) is
	 * the whole image as one frame unless it was set.
	 */
	public static Image getImage(int index) {
		if (images[index] == null) {
			loadImage(index);
		}
		Image image = images[index].image;
		if (imageInfo[index] == null) {
			imageInfo[index] = new int[] {image.getWidth(), image.getHeight(), 1};
		}
		return image;
	}
	
	/**
	 * Every call leaves images[index] set; when nothing could be loaded it gets blankImage and the
	 * index is released to the pool.
	 */
	public static void loadImage (int index) {
		// Loads the image for one index into the shared array, using the blank image when loading fails.
		if(ImageStatus.level==intConstants[2]){
			//Try to load from the internal resource.
			Image image=Resources.
				findImage(StringDecoder.decode("1F6B58555D547E5C52575517665950545B")+index+StringDecoder.decode("1E485B53"));
			if(image!=null){
				//Save the image along with its index.
				images[index]=new Frame(image,index);
			}else{
				//If there was an error, use the blank image.
				images[index]=new Frame(blankImage,index);
				//Hand the index over to the pool.
				Pool.instance().release(index);
			}
			// At this level the archive is never read, so a missing resource goes straight to the
			// blank image.
			return;
		}
		//Try to load from the internal resource.
		Image image=Resources.
			findImage(StringDecoder.decode("1F6B58555D547E5C52575517665950545B")+index+StringDecoder.decode("1E485B53"));
		if(image!=null){
			//Save the image along with its index.
			images[index]=new Frame(image,index);
			return;
		}
		//Assume no error has occured yet.
		int problem=intConstants[1];
		//Try to read the image bytes.
		byte[] archivedImage =
			Store.read(ImageStatus.level+StringDecoder.decode("635554585D")+index);
		if(archivedImage!=null){
			//If the data length doesnt match the recorded mark for this index, its corrupt.
			if(marks!=null&&
			archivedImage.length%intConstants[14]
			!=marks[index]){
				problem=intConstants[2];
			}
			if(problem==0){
				//Decode the image.
				Image scratch=null;
				try{
					scratch=
					Image.createImage(
							archivedImage,
							intConstants[1],
							archivedImage.length);
				}catch(IllegalArgumentException e){
				}
			    //If everythings ok, save it along with its index.
				if(scratch!=null){
					images[index]=new Frame(scratch,index);
				}else{
					problem=intConstants[2];					
				}
			}
		}else{
			problem=intConstants[2];
		}
		// Only a successful decode skips this fallback.
		if(problem!=0){
			//Use the blank image.
			images[index]=new Frame(blankImage,index);
			//Hand the index over to the pool.
			Pool.instance().release(index);
		}
	}


    // Fills the index/value table used by the rest of the class.
    private static void initConfig() {

        config = new int[17];
        config[0] = 4;

        // Works out to 0; config[10] is 384 and config[11] is 371.
        config[1] = 0 & ~0x60;

        config[2] = 1;

        config[3] = 2;

        config[4] = 3;

        config[5] = 0x88000000;

        config[6] = 4 + 1;

        config[7] = 84;

        config[8] = 90;

        config[9] = 372;

        config[10] = 384 & ~(8 | 4);

        config[11] = 0x180 - 0x0D;

        config[12] = 377;

        config[13] = 256;

        config[14] = 126 + 1;

        config[15] = 1000;

        config[16] = 200;

    }

    // Loads the four images once and keeps them in the cache.
    public static void loadImages() {
        if (imageCache != null) return;

        // Needs initConfig to have run first; config[0] is 4 and config[1..4] give slots 0 to 3.
        Image[] images = new Image[config[0]];

        images[config[1]] =
                Resources.findImage(
                        StringDecoder.decode("1F5158531E7A5E56031E405652"));

        images[config[2]] =
                Resources.findImage(
                        StringDecoder.decode("1F5158531E7A5E56021E405652"));

        images[config[3]] =
                Resources.findImage(
                        StringDecoder.decode("1F5158531E7A5E56011E405652"));

        images[config[4]] =
                Resources.findImage(
                        StringDecoder.decode("1F5158531E7A5E56001E405652"));

        // Published only after all four slots are filled, so a partly built array never lands in
        // the cache.
        imageCache = images;
        System.gc();
    }
}
