/*
 * Displays shouts on a Google map and lets the user post one. In onActivityCreated it creates a
 * location client, connects it only when Play services report success, attaches camera and
 * info-window listeners to the map, builds one marker bubble bitmap, and then starts loading
 * shouts. The bubble is an avatar drawn centred on a callout image, and it is ready before the
 * load begins. showShoutDialog asks a logged-out user to log in and otherwise shows a single send
 * dialog at a time. onDestroy disconnects the location client.
 */
package com.galmebex.android.app;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galmebex.android.AppStrings;
import com.galmebex.android.DrawableIds;
import com.galmebex.android.LayoutResources;
import com.galmebex.android.ResourceIds;
import com.galmebex.android.api.shouts.ShoutsInMapLoader;
import com.galmebex.android.model.Shout;

import java.util.Hashtable;

public class ShoutsMapFragment extends com.google.android.gms.maps.SupportMapFragment implements com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks, com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener
{

    /**
     * Package-private fields can be reached by the listener and callback classes in this package
     * that are handed this fragment.
     */
    Hashtable<String, Shout> markers = new Hashtable<String, Shout>();
    com.google.android.gms.maps.GoogleMap map;
    com.google.android.gms.location.LocationClient locationClient;
    /**
     * Marker image that is composed once in onActivityCreated; it stays null until then.
     */
    Bitmap shoutBubble;

    int connectionResult;
    AlertDialog dialog = null;
    int unusedCounterD = 0;
    int unusedCounterE = 0;
    boolean connected = false;

    /**
     * These sizes are computed when the field initialisers run, so with density fixed at 1.0 the
     * callout is 66 x 66 px, and changing density later does not resize it.
     */
    float density = 1.0f;
    /**
     * The avatar side is this fraction of the callout width: 66 * 0.88 = 58.08, which the casts
     * truncate to 58 px.
     */
    float avatarScale = 0.88f;
    int calloutWidth = (int) (density * 66);
    int calloutHeight = (int) (density * 66);

    /**
     * Returns a copy resized to the wanted size through a scale matrix whose factors are wanted /
     * actual; for example, a 132 px source and a wanted 66 px give 0.5. Passing false for the
     * filter argument turns off bitmap filtering while scaling.
     */
    final Bitmap scaleBitmap(Bitmap bitmap, float wantedWidth, float wantedHeight)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Both ratios are float divisions because the wanted sizes are floats, so odd sizes do not
        // truncate to 0 or 1.
        matrix.postScale(wantedWidth / width, wantedHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }

    /**
     * Returns a new bitmap the size and config of background, with overlay drawn centred on it and
     * raised by one pixel. For example, a 66 px callout and a 58 px avatar give a top-left of (4, 3).
     */
    final Bitmap overlayBitmap(Bitmap background, Bitmap overlay)
    {
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());
        android.graphics.Canvas canvas = new android.graphics.Canvas(result);
        canvas.drawBitmap(background, new Matrix(), null);
        canvas.drawBitmap(overlay, (int) (background.getWidth() * 0.5 - overlay.getWidth() * 0.5), (int) (background.getHeight() * 0.5 - overlay.getHeight() * 0.5) - 1, null);
        return result;
    }

    /**
     * Makes the activity's progress bar visible and starts the shout loader with the session token
     * and site id; the callback holds this fragment.
     */
    protected void loadShouts()
    {
        // getActivity() is null while detached; the loader is still started in that case and only
        // the progress bar is skipped.
        if (this.getActivity() != null)
            this.getActivity().findViewById(ResourceIds.progressBar).setVisibility(View.VISIBLE);
        new ShoutsInMapLoader(new ShoutsLoadCallback(this), UserSession.getInstance().getToken(), UserSession.getInstance().getSiteId()).execute();
    }

    @Override
    public void onConnected(Bundle connectionHint)
    {
        Log.d("ShoutsMapFragment", "onConnected");
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult result)
    {
        Log.d("ShoutsMapFragment", "onConnexionFailed");
    }

    @Override
    public void onDisconnected()
    {
        Log.d("ShoutsMapFragment", "onDisconnected");

    }

    /**
     * A missing token sends the user to the host's login dialog, which needs the host to be a
     * GalmebexActivity. If a dialog is already showing the call does nothing; a dismissed one is
     * dropped and a new dialog with a freshly inflated layout is built.
     */
    protected void showShoutDialog()
    {
        if (UserSession.getInstance().getToken() == null)
        {
            ((GalmebexActivity) this.getActivity()).showLoginDialog();
        }
        else
        {
            if (this.dialog != null)
            {
                if (this.dialog.isShowing())
                    return;
                this.dialog = null;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
            builder.setTitle(AppStrings.shouts_map);
            LayoutInflater inflater = this.getActivity().getLayoutInflater();
            builder.setView(inflater.inflate(LayoutResources.insert_shout, null));
            builder.setNegativeButton(AppStrings.cancel, new ShoutDialogDismissListener(this));
            builder.setPositiveButton(AppStrings.send, new SendShoutClickListener(this));
            this.dialog = builder.create();
            this.dialog.show();
        }
    }

    /**
     * The order matters: the listeners and shoutBubble are set up before loadShouts runs, so the
     * load always sees a finished bubble.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Search for location
        locationClient = new com.google.android.gms.location.LocationClient(this.getActivity(), this, this);
        map = this.getMap();
        connectionResult = com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(this.getActivity());
        // Only a result of 0 leads to connect() on the location client. The map setup below runs in both
        // cases.
        if (connectionResult == com.google.android.gms.common.ConnectionResult.SUCCESS)
        {
            Log.d("ShoutsMapFragment", "OK ConectionResult");
            locationClient.connect();
            Log.d("ShoutsMapFragment", "OK connect");
        }
        else
        {
            Log.d("ShoutsMapFragment", "errorConectionResult");
        }

        map.setOnCameraChangeListener(new CameraZoomListener(this));
        map.setInfoWindowAdapter(new ShoutInfoWindowAdapter(this));
        // With the fixed sizes this gives a 66 x 66 callout, whatever the resolution of the
        // drawable.
        Bitmap callout = this.scaleBitmap(BitmapFactory.decodeResource(this.getResources(), DrawableIds.shout_callout), calloutWidth, calloutHeight);
        // Both dimensions use the callout width, so the avatar is square (58 x 58) even if the
        // callout is not.
        Bitmap avatar = this.scaleBitmap(BitmapFactory.decodeResource(this.getResources(), DrawableIds.avatar), (int) (callout.getWidth() * avatarScale), (int) (callout.getWidth() * avatarScale));
        shoutBubble = this.overlayBitmap(callout, avatar);
        this.loadShouts();

    }

    @Override
    public void onDestroy()
    {
        // The location client connected in onActivityCreated is let go with the fragment.
        if (locationClient != null)
            locationClient.disconnect();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * The transparent FrameLayout is added as the last child of the map's root view, so it is
     * drawn above the map and fills it through MATCH_PARENT.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Transparent layer stretched over the map view
        FrameLayout frame = new FrameLayout(this.getActivity());
        frame.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
        ((ViewGroup) v).addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }
}
