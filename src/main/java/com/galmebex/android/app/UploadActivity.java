/*
 * Lets a logged-in user capture or pick a photo or video and upload it with a title into a chosen
 * album. uploadMode (1 take photo, 2 pick image, 3 record video, 4 pick video) drives every step.
 * onResume launches the matching source while fileUri is null, and onActivityResult turns the
 * answer into fileUri. The list shows albums first and, after a tap, that album's entries through
 * singleChoiceAdapter; upload() then sends the file with the checked entry's album_id. mode,
 * fileUri and albumId are saved and restored, so a recreated activity resumes where it was.
 */
package com.galmebex.android.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.Window;

import com.galmebex.android.AppStrings;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.photos.AlbumPhotos;
import com.galmebex.android.api.photos.SubAlbumPhotos;
import com.galmebex.android.api.photos.UploadPhoto;
import com.galmebex.android.adapters.ChoiceAdapter;
import com.galmebex.android.adapters.ChoiceMode;
import com.galmebex.android.api.video.AlbumsVideosRequest;
import com.galmebex.android.api.video.SubAlbumsVideosRequest;

import java.io.File;

import org.json.JSONObject;

public class UploadActivity extends GalmebexActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Comes from the launch intent's "mode" extra and is 0 when that extra is absent. Any value
	 * outside 1 to 4 makes loadAlbums, loadAlbumItems, onResume and upload finish the activity.
	 */
	private int uploadMode;
	/**
	 * The file to upload. Null means nothing has been captured or picked yet, and that is what
	 * makes onResume launch the source.
	 */
	private Uri fileUri = null;
	private EditText titleField;
	/**
	 * Album whose entries are listed; null while the top-level album list is shown.
	 */
	private String albumId = null;
	ListView albumList;
	/**
	 * Top-level albums, shown without selection.
	 */
	ChoiceAdapter albumAdapter = new ChoiceAdapter(
			ChoiceMode.CHOICE_MODE_NONE);
	/**
	 * Entries of the opened album; upload() only proceeds while this adapter is on the list and a
	 * row is checked.
	 */
	ChoiceAdapter singleChoiceAdapter = new ChoiceAdapter(
			ChoiceMode.CHOICE_MODE_SINGLE);

	/**
	 * Skipped when the activity is finishing, so no dialog is shown on a closing activity. It
	 * picks the photo or video message and fills its placeholder with albumName; the close button
	 * goes to UploadDialogClickListener.
	 */
	void showUploadedDialog(boolean isVideo, String albumName) {
		if (!this.isFinishing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this);
			builder.setTitle(AppStrings.upload);
			if (!isVideo) {
				builder.setMessage(String.format(
						getString(AppStrings.photo_uploaded_string), albumName));
			} else {
				builder.setMessage(String.format(
						getString(AppStrings.video_uploaded_string), albumName));
			}
			builder.setNegativeButton(AppStrings.close,
					new UploadDialogClickListener(this));
			builder.create().show();
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure: session, non-empty title, album
	 * entries in single-choice mode, a checked row, its JSON item, album_id, then fileUri. User
	 * mistakes only show a toast. A missing item, id or file shows the internal-error toast and
	 * closes the activity.
	 */
	private void upload() {
		if (this.isLoggedIn() && !this.isSessionExpired()) {
			String title = titleField.getText().toString();
			if (title.length() == 0) {
				Toast.makeText(this, AppStrings.provide_a_title,
						Toast.LENGTH_LONG).show();
			} else if (albumList.getAdapter() == singleChoiceAdapter) {
				if (albumList.getChoiceMode() == ListView.CHOICE_MODE_SINGLE) {
					int pos = albumList.getCheckedItemPosition();
					if (pos == AdapterView.INVALID_POSITION) {
						Toast.makeText(this, AppStrings.select_an_album,
								Toast.LENGTH_LONG).show();
					} else {
						JSONObject json = (JSONObject) singleChoiceAdapter
								.getItem(pos);
						if (json == null) {
							Toast.makeText(this,
									AppStrings.api_status_code_internal,
									Toast.LENGTH_LONG).show();
							finish();
						} else {
							// optString yields the text "null" for a JSON null, so that text is
							// rejected just like an empty id.
							String aid = json.optString("album_id");
							if (aid.equals("null") || aid.length() == 0) {
								Toast.makeText(this,
										AppStrings.api_status_code_internal,
										Toast.LENGTH_LONG).show();
								finish();
							} else {
								String albumName = json
										.optString("album_name");
								// A missing or "null" album name is replaced by the no_name text.
								if (albumName.equals("null")
										|| albumName.length() == 0) {
									albumName = getString(AppStrings.no_name);
								}
								if (fileUri == null) {
									Toast.makeText(this,
											AppStrings.api_status_code_internal,
											Toast.LENGTH_LONG).show();
									finish();
								} else {
									showProgress(getString(AppStrings.please_wait_ellipsis));
									switch (uploadMode) {
									case 1:
									case 2: {
										File image = new File(
												fileUri.getPath());
										UploadSubmitCallback callback = new UploadSubmitCallback(
												this);
										callback.name = albumName;
										new UploadPhoto(callback,
												getSession().getToken(),
												image, title, aid).execute();
									}
										break;
									case 3:
									case 4:
										// Videos pass the URI itself; for mode 4 that is the
										// picker's content URI, not a file path.
										new UploadTask(this, getSession()
												.getToken(), fileUri, title,
												aid, albumName).execute();
										break;
									default:
										Toast.makeText(
												this,
												AppStrings.api_status_code_internal,
												Toast.LENGTH_LONG).show();
										finish();
										break;
									}
								}
							}
						}
					}
				} else {
					Toast.makeText(this, AppStrings.select_an_album,
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(this, AppStrings.select_an_album,
						Toast.LENGTH_LONG).show();
			}
		} else {
			showLoginDialog();
		}
	}

	/**
	 * Requests the top-level photo or video album list for the session's token and site, with the
	 * title bar spinner turned on; results go to UploadAlbumListCallback. Returns whether a
	 * request was sent; an unknown mode finishes instead.
	 */
	private boolean loadAlbums() {
		boolean requested = false;
		setSupportProgressBarIndeterminateVisibility(true);
		UserSession session = getSession();

		switch (uploadMode) {
		case 1:
		case 2:
			new AlbumPhotos(new UploadAlbumListCallback(this),
					session.getToken(), session.getSiteId()).execute();
			requested = true;
			break;
		case 3:
		case 4:
			new AlbumsVideosRequest(new UploadAlbumListCallback(this),
					session.getToken(), session.getSiteId()).execute();
			requested = true;
			break;
		default:
			finish();
			break;
		}
		return requested;

	}

	/**
	 * Same as loadAlbums, but for the entries of albumId. Does nothing and returns false while
	 * albumId is null.
	 */
	private boolean loadAlbumItems() {
		boolean requested = false;
		if (albumId != null) {
			setSupportProgressBarIndeterminateVisibility(true);
			UserSession session = getSession();
			
			UploadAlbumListCallback callback = new UploadAlbumListCallback(this);

			switch (uploadMode) {
			case 1:
			case 2:
				new SubAlbumPhotos(callback, session.getToken(),
						session.getSiteId(), albumId).execute();
				requested = true;
				break;
			case 3:
			case 4:
				new SubAlbumsVideosRequest(callback, session.getToken(),
						session.getSiteId(), albumId).execute();
				requested = true;
				break;
			default:
				finish();
				break;
			}
		}
		return requested;
	}

	/**
	 * Camera capture needs mounted external storage, because the image goes to last_upload.jpg in
	 * a folder named after the package. fileUri is set before the camera starts, so the target
	 * path survives in the saved state and onResume does not launch the camera again.
	 */
	public void takePhoto() {
		String state = Environment.getExternalStorageState();
		if (!state.equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, AppStrings.unable_to_start_the_task,
					Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		Intent intent = new Intent(
				android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		File dir = Environment.getExternalStorageDirectory();
		try {
			dir = new File(dir, getPackageName());
			dir.mkdirs();
			File file = new File(dir, "last_upload.jpg");
			// delete file if existing
			if (file.isFile() && !file.delete()) {
				// A leftover file that cannot be deleted ends the activity.
				Toast.makeText(this, AppStrings.unable_to_start_the_task,
						Toast.LENGTH_LONG).show();
				finish();
			} else {
				fileUri = Uri.fromFile(file);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
				intent.putExtra("outputFormat",
						Bitmap.CompressFormat.JPEG.toString());
				// Request code 1 is the camera case in onActivityResult.
				startActivityForResult(intent, 1);
			}
		} catch (Exception e) {
			// Any failure while preparing the folder or starting the camera, such as no app
			// handling the capture intent, ends the activity with a toast.
			Toast.makeText(this, AppStrings.unable_to_start_the_task,
					Toast.LENGTH_LONG).show();
			finish();
		}
	}

	/**
	 * Request codes match the upload modes. Android delivers this before onResume, so a fileUri
	 * set here keeps onResume from launching the source again. A cancelled result in any known
	 * code finishes the activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// The camera already wrote to fileUri, so only a cancel needs handling.
		case 1:
			if (resultCode != RESULT_OK) {
				finish();
			}
			break;
		case 2:
		case 3:
			if (resultCode == RESULT_OK) {
				if (data == null) {
					Toast.makeText(this, AppStrings.api_status_code_internal,
							Toast.LENGTH_LONG).show();
					finish();
				} else {
					Uri uri = data.getData();
					if (uri == null) {
						Toast.makeText(this,
								AppStrings.api_status_code_internal,
								Toast.LENGTH_LONG).show();
						finish();
					} else {
						String path = null;
						String[] file = null;
						if (requestCode == 2) {
							file = new String[] { MediaStore.Images.Media.DATA };
						} else {
							file = new String[] { MediaStore.Video.Media.DATA };
						}
						// retrieve path
						Cursor cursor = getContentResolver().query(uri, file,
								null, null, null);
						if (cursor != null) {
							// getColumnIndex returns -1 when the provider lacks the column; path
							// then stays null and the activity closes with the internal-error
							// toast.
							if (cursor.moveToFirst() && cursor.getColumnIndex(file[0]) >= 0) {
								path = cursor.getString(cursor.getColumnIndex(file[0]));
							}
							cursor.close();
						}

						if (path == null) {
							Toast.makeText(this,
									AppStrings.api_status_code_internal,
									Toast.LENGTH_LONG).show();
							finish();
						} else {
							fileUri = Uri.parse("file://" + path);
						}
					}
				}
			} else {
				finish();
			}
			break;
		// Picked videos keep the returned content URI as it is, without resolving a path.
		case 4:
			if (resultCode == RESULT_OK) {
				if (data == null) {
					Toast.makeText(this, AppStrings.api_status_code_internal,
							Toast.LENGTH_LONG).show();
					finish();
				} else {
					fileUri = data.getData();
					if (fileUri == null) {
						Toast.makeText(this,
								AppStrings.api_status_code_internal,
								Toast.LENGTH_LONG).show();
						finish();
					}
				}
			} else {
				finish();
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	/**
	 * Back from an album's entries returns to the top-level list instead of leaving. It clears
	 * albumId, restores no-choice mode, the album adapter and this click listener, and reloads
	 * albums only if that list is empty. Back from the top level leaves as usual.
	 */
	@Override
	public void onBackPressed() {
		if (albumList.getAdapter() == singleChoiceAdapter) {
			albumId = null;
			albumList.setItemsCanFocus(true);
			albumList.setChoiceMode(ListView.CHOICE_MODE_NONE);
			albumList.setAdapter(albumAdapter);
			albumList.setOnItemClickListener(this);
			if (albumAdapter.getCount() == 0) {
				loadAlbums();
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The album loads show the bar's spinner, a feature asked for before the bar is built.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.upload);
		titleField = (EditText) findViewById(ResourceIds.title);
		titleField.clearFocus();
		albumList = (ListView) findViewById(ResourceIds.list);
		albumList.setAdapter(albumAdapter);

		// A fresh start takes the mode from the launch intent and finishes when there are no
		// extras. A recreation restores mode, fileUri and albumId from onSaveInstanceState.
		if (savedInstanceState == null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle == null) {
				finish();
				return;
			}
			uploadMode = bundle.getInt("mode");
		} else {
			uploadMode = savedInstanceState.getInt("mode");
			fileUri = (Uri) savedInstanceState.getParcelable("fileUri");
			albumId = savedInstanceState.getString("albumId");
		}

		// Reopens the same level as before: the album list, or the entries of the album that was
		// open.
		if (albumId == null) {
			loadAlbums();
		} else {
			loadAlbumItems();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	/**
	 * Reads the tapped item from albumAdapter. An id that is empty or the text "null" resets
	 * albumId and loads nothing. Otherwise the old selection in singleChoiceAdapter is cleared and
	 * that album's entries are requested.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		JSONObject item = (JSONObject) albumAdapter.getItem(position);
		if (item != null) {
			albumId = item.optString("album_id");
			if (albumId.equals("null") || albumId.length() == 0) {
				albumId = null;
			} else {
				singleChoiceAdapter.setSelectedItem(null);
				loadAlbumItems();
			}
		}
	}

	/**
	 * Runs on every resume until a file exists. Example: in mode 2 with fileUri null it calls
	 * pickImageFromGallery; that result sets fileUri before the next onResume, which then does
	 * nothing.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (fileUri == null) {
			switch (uploadMode) {
			case 1:
				takePhoto();
				break;
			case 2:
				pickImageFromGallery();
				break;
			case 3:
				recordVideo();
				break;
			case 4:
				pickVideoFromGallery();
				break;
			default:
				finish();
				break;
			}
		}
	}

	/**
	 * Stores the three values onCreate restores, so leaving for the camera or picker survives the
	 * activity being recreated.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("mode", uploadMode);
		outState.putParcelable("fileUri", fileUri);
		outState.putString("albumId", albumId);
	}

	@Override
	protected void onStart() {
		super.onStart();
		this.trackScreen();
	}

	/**
	 * Request code 2 tells onActivityResult to look the path up in the images table. If no picker
	 * can be started, the activity ends.
	 */
	public void pickImageFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		try {
			startActivityForResult(intent, 2);
		} catch (Exception e) {
			Toast.makeText(this, AppStrings.unable_to_start_the_task,
					Toast.LENGTH_LONG).show();
			finish();
		}
	}

	/**
	 * Takes a View so it can serve as a click handler; the view itself is ignored.
	 */
	public void upload(View target) {
		upload();
	}

	/**
	 * An EXTRA_VIDEO_QUALITY of 1 asks for high quality. No output file is given, so the
	 * recorder's returned URI is resolved under request code 3.
	 */
	public void recordVideo() {
		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		try {
			startActivityForResult(intent, 3);
		} catch (Exception e) {
			Toast.makeText(this, AppStrings.unable_to_start_the_task,
					Toast.LENGTH_LONG).show();
			finish();
		}
	}

	public void pickVideoFromGallery() {
		// ACTION_GET_CONTENT with a video type lets any content source answer; request code 4
		// keeps the returned URI unresolved.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("video/*");
		try {
			startActivityForResult(intent, 4);
		} catch (Exception e) {
			Toast.makeText(this, AppStrings.unable_to_start_the_task,
					Toast.LENGTH_LONG).show();
			finish();
		}
	}
}
