package com.galmebex.android.app;

/** Indica el tipo de álbum que se está mostrando. */
public enum MultimediaType
{
	/** Muestra una galería de imágenes. */
	PHOTOS,
	/** Muestra una galería de vídeos. */
	VIDEOS;
}
