/*
 * Builds and sends one upload with the Google HTTP client. upload fills the shared mediaEntry,
 * wraps it as Atom content next to the raw video stream, and posts both to UploadsFeedUrl. The
 * post goes through a request factory whose initializer is UploadRequestWriter(this). That writer
 * and ErrorResponseHandler both get this instance, so the fields here are state they share with
 * it. upload overwrites fileName and mediaEntry on each call.
 */
package com.galmebex.android.video;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponseException;
import com.google.api.client.http.InputStreamContent;
import com.google.api.client.http.MultipartRelatedContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.http.xml.XmlHttpParser;
import com.google.api.client.http.xml.atom.AtomContent;
import com.google.api.client.http.xml.atom.AtomParser;
import com.google.api.client.xml.XmlNamespaceDictionary;

import java.io.IOException;
import java.io.InputStream;

/**
 * Uploads one video to the video service's uploads feed (GData v2): a multipart/related POST of
 * the Atom entry (media:group with title, description, category and keywords) and the video's
 * bytes. Answers the entry of the new video; a refused upload throws FeedException with the
 * errors of the service's error feed.
 */
public class VideoUpload {

	/**
	 * One namespace map serves both the Atom content that is sent and the parser; the empty prefix
	 * makes Atom the default namespace, so unprefixed elements are Atom ones.
	 */
	static final XmlNamespaceDictionary DICTIONARY = new XmlNamespaceDictionary()
			.set("", "http://www.w3.org/2005/Atom")
			.set("media", "http://search.yahoo.com/mrss/")
			.set("yt", "http://gdata.youtube.com/schemas/2007");

	/** Reads the error feed of a refused upload. */
	ErrorResponseHandler errorHandler = new ErrorResponseHandler(this);
	/** Parser of the service's Atom answers, given to each request. */
	XmlHttpParser parser = new AtomParser(DICTIONARY);
	/** Read timeout of the upload, in milliseconds: a long video takes a while. */
	int readTimeout = 5 * 60 * 1000;
	/** File name of the video, sent as the Slug header. */
	String fileName;
	/** Developer key of the app, sent as the X-GData-Key header. */
	String developerKey = "key=";
	/** The Atom entry sent with the video. */
	MediaEntry mediaEntry = new MediaEntry();
	/** Login token of the uploading user, sent as the GoogleLogin authorization. */
	final String authToken;

	public VideoUpload(String authToken) {
		this.authToken = authToken;
	}

	/**
	 * Uploads the video read from the stream, of the given MIME type, under that title and file
	 * name, and answers the new video's entry.
	 */
	public VideoEntry upload(InputStream video, String type, String videoTitle, String fileName)
			throws IOException, FeedException {
		this.fileName = fileName;
		mediaEntry.mediaGroup.title.text = videoTitle;
		// The description repeats the title, and the category and keywords below are the same for
		// every upload.
		mediaEntry.mediaGroup.description.text = videoTitle;
		mediaEntry.mediaGroup.category.text = "Sports";
		mediaEntry.mediaGroup.keywords = "";
		// The Atom entry is the first part and the video bytes the second, each with its own
		// content type.
		MultipartRelatedContent content = new MultipartRelatedContent(
				AtomContent.forEntry(DICTIONARY, mediaEntry), new InputStreamContent(type, video));
		// A new transport is made on every call, and UploadRequestWriter gets this instance so it
		// can set up the request from the fields above.
		HttpRequest request = new NetHttpTransport().createRequestFactory(new UploadRequestWriter(this))
				.buildPostRequest(new UploadsFeedUrl(), content);
		try {
			// A successful answer is parsed into a VideoEntry; an unsuccessful status makes
			// execute throw HttpResponseException, which is handled below.
			return request.execute().parseAs(VideoEntry.class);
		} catch (HttpResponseException e) {
			StringBuilder message = new StringBuilder(e.getMessage());
			// errorResponse, or its errors list, may be null, and then only the HTTP message goes
			// into the exception.
			if (errorHandler.errorResponse != null && errorHandler.errorResponse.errors != null) {
				for (ErrorDetail error : errorHandler.errorResponse.errors) {
					// Each error goes on its own line, in the form its toString gives.
					message.append('\n').append(error);
				}
			}
			throw new FeedException(message.toString());
		}
	}
}
