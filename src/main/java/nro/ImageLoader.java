package nro;

import javax.microedition.lcdui.Image;

public final class ImageLoader {
	
	/**
	 * Every call leaves images[index] set; when nothing could be loaded it gets blankImage and the
	 * index is released to the pool.
	 */
	public static void loadImage (int index) {
		// Loads the image for one index into the shared array, using the blank image when loading fails.
		if(ImageStatus.level==intConstants[2]){
			//Try to load from the internal resource.
			Image image=Resources.
				findImage(Text.Codec.formatText("1F6B58555D547E5C52575517665950545B")+index+Text.Codec.formatText("1E485B53"));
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
			findImage(Text.Codec.formatText("1F6B58555D547E5C52575517665950545B")+index+Text.Codec.formatText("1E485B53"));
		if(image!=null){
			//Save the image along with its index.
			images[index]=new Frame(image,index);
			return;
		}
		//Assume no error has occured yet.
		int problem=intConstants[1];
		//Try to read the image bytes.
		byte[] archivedImage =
			Archive.readBytes(ImageStatus.level+Text.Codec.formatText("635554585D")+index);
		if(archivedImage!=null){
			//If the data length doesnt match the recorded mark for this index, its corrupt.
			if(marks!=null&&
			archivedImage.length%intConstants[14]
			!=marks[index]){
				problem=intConstants[2];
			}
			if(problem==0){
				//Decode the image.
				Image scratch=
					Image.createImage(
							archivedImage,
							intConstants[1],
							archivedImage.length);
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
	
}
