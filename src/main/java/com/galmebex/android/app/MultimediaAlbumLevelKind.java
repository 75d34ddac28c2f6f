package com.galmebex.android.app;

/** Indica el tipo de nivel de navegación que se está mostrando. */
enum MultimediaAlbumLevelKind
{
	/** Lista de álbumes. */
	ALBUM_LIST,
	/** Contenido de un álbum elegido en la lista de álbumes. */
	ALBUM,
	/** Contenido de un subálbum elegido dentro de un álbum. */
	SUBALBUM;
}
