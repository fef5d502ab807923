/*
 * Builds a one-column list of offers from AppConstants.OFFER_ITEMS and turns each tap, by list
 * position, into one of three actions: opening the offer-install activity for a category, starting
 * the rewarded-video flow, or opening this app's store page. The rewarded-video flow runs as
 * dialog, then progress, then StartApp video, then a completion callback that adds
 * AppConstants.VIDEO_POINTS to the total kept in preferences, then a reward dialog and finally an
 * interstitial. Points live only in preferences under KEY_TOTAL_POINTS and are pushed to the host
 * on resume and after each award, so the host activity must be a MakeMoney_MainActivity or the
 * casts throw.
 */
package qualerix.earnmoneyvideoapps.earnmoneywatchvideos.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.R;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity.MakeMoney_InstallOfferAppActivity;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.MakeMoney_Activity.MakeMoney_MainActivity;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.adapter.OfferAdapter;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.adapter.RecyclerItemClickListener;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.model.OfferModel;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppConstants;
import qualerix.earnmoneyvideoapps.earnmoneywatchvideos.utils.AppUtils;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class EarnCoinFragment extends Fragment {

	/**
	 * The same list instance is handed to OfferAdapter, so it must be refilled in place rather
	 * than replaced.
	 */
	private List<OfferModel> offerList = new ArrayList<OfferModel>();
	/**
	 * Created once in onCreate and used only for the interstitial; loadRewardedVideo builds its
	 * own separate instance.
	 */
	private StartAppAd startAppAd;

	// Containing our RecyclerView.
	RecyclerView recyclerView;
	/**
	 * Only a loop temporary; after loadOffers it points at the last offer built.
	 */
	OfferModel currentOffer;
	OfferAdapter offerAdapter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startAppAd = new StartAppAd(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		// Inflate the layout.
		View rootView = inflater.inflate(R.layout.makemoney_earncoin, container, false);

		// Set offer data
		loadOffers();

		// Finding the RecyclerView
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
		// Must run after recyclerView is assigned above, or setupRecyclerView dereferences null.
		setupRecyclerView();

		return rootView;
	}

	private void loadOffers() {
		// onCreateView can run again on the same fragment instance, so without this clear every
		// recreated view would append a second copy of every offer.
		offerList.clear();
		for (int i = 0; i < AppConstants.OFFER_ITEMS.length; i++) {

			currentOffer = new OfferModel(AppConstants.OFFER_ITEMS[i]);
			offerList.add(currentOffer);
		}
	}

	/**
	 * Here we bind the RecyclerView to the GridLayoutManager
	 * And also setting the adapter to the RecyclerView
	 */
	private void setupRecyclerView() {
		offerAdapter = new OfferAdapter(offerList, getActivity());
		// A span count of 1 makes the grid a single vertical column.
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(offerAdapter);
		offerAdapter.notifyDataSetChanged();

		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView,
				new RecyclerItemClickListener.ItemClickCallback() {
					@Override
					public void onItemClick(View view, int position) {

						// Actions depend on the order of OFFER_ITEMS: 0, 2, 5 and 7 open a
						// category; 1, 4 and 6 start the video flow; 3 opens the store; any other
						// position does nothing.
						if (position == 0) {
							// Network-needing actions show the shared error instead of starting
							// when offline; the store branch at 3 skips this check.
							if (AppUtils.isNetworkAvailable(getActivity())) {
								openOfferCategory("superoffers");

							} else {
								AppUtils.showNetworkError(getActivity());
							}
						}

						if (position == 1) {
							if (AppUtils.isNetworkAvailable(getActivity())) {
								showWatchVideoDialog();
							} else {
								AppUtils.showNetworkError(getActivity());
							}
						}

						if (position == 2) {
							if (AppUtils.isNetworkAvailable(getActivity())) {
								openOfferCategory("topoffers");
							} else {
								AppUtils.showNetworkError(getActivity());
							}
						}

						if (position == 3) {
							// The leading "" turns the package name into the id used in both store
							// URIs.
							String appName = "" + getActivity().getPackageName();
							// Open the store page, falling back to the web page when no store app is present
							try {
							     startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+appName)));
							} catch (ActivityNotFoundException anfe) {
							    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+appName)));
							}
						}

						if (position == 4) {
							if (AppUtils.isNetworkAvailable(getActivity())) {
								showWatchVideoDialog();
							} else {
								AppUtils.showNetworkError(getActivity());
							}
						}

						if (position == 5) {
							if (AppUtils.isNetworkAvailable(getActivity())) {
								openOfferCategory("amazing");
							} else {
								AppUtils.showNetworkError(getActivity());
							}
						}

						if (position == 6) {
							if (AppUtils.isNetworkAvailable(getActivity())) {
								showWatchVideoDialog();
							} else {
								AppUtils.showNetworkError(getActivity());
							}
						}

						if (position == 7) {
							if (AppUtils.isNetworkAvailable(getActivity())) {
								openOfferCategory("brilliant");
							} else {
								AppUtils.showNetworkError(getActivity());
							}
						}
					}

					@Override
					public void onLongItemClick(View view, int position) {

					}
				}));
	}


	/**
	 * The category travels as a string extra under EXTRA_OFFER_CATEGORY; the receiving activity
	 * decides what to load from it.
	 */
	public void openOfferCategory(String category) {
		Intent installIntent = new Intent(getActivity(), MakeMoney_InstallOfferAppActivity.class);
		installIntent.putExtra(AppConstants.EXTRA_OFFER_CATEGORY, category);
		startActivity(installIntent);
	}

	/**
	 * The dialog only explains the reward; loading waits for the okay tap, and the dialog is
	 * dismissed first so it does not sit over the progress dialog.
	 */
	public void showWatchVideoDialog() {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.makemoney_dialog_watch_video);
		TextView tvEarnPoint = (TextView) dialog.findViewById(R.id.tv_earn_point);
		tvEarnPoint.setText("Watch video completed and earn +" + AppConstants.VIDEO_POINTS + " point");
		TextView tvOkay = (TextView) dialog.findViewById(R.id.tv_okay);
		tvOkay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				loadRewardedVideo();
			}
		});
		dialog.show();
	}

	/**
	 * Reads the total as a string, defaulting to "0", and adds VIDEO_POINTS; with a stored "20"
	 * and a VIDEO_POINTS of 10 it stores "30". A non-numeric stored value makes parseInt throw.
	 */
	public void awardPoints() {
		int previousPoints = Integer.parseInt(AppUtils.getPreference(getActivity(), AppConstants.KEY_TOTAL_POINTS, "0"));

		int updatedPoints = previousPoints + AppConstants.VIDEO_POINTS;

		// The host is refreshed from a fresh read of the preference, so it shows exactly what was
		// saved.
		AppUtils.setPreference(getActivity(), AppConstants.KEY_TOTAL_POINTS, "" + updatedPoints);

		((MakeMoney_MainActivity) getActivity()).updatePoints("" + AppUtils.getPreference(getActivity(), AppConstants.KEY_TOTAL_POINTS, "0"));

		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.makemoney_dialog_earn_points);
		TextView tvEarnPoint = (TextView) dialog.findViewById(R.id.tv_earn_point);
		tvEarnPoint.setText("You have earn +" + AppConstants.VIDEO_POINTS + " point");
		TextView tvOkay = (TextView) dialog.findViewById(R.id.tv_okay);
		tvOkay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				// The interstitial appears only after the user closes the reward dialog, never
				// during the video.
				showInterstitialAd();
			}
		});
		dialog.show();
	}

	public void showInterstitialAd() {

		// Every display callback is empty, so whether the ad shows or not changes nothing here.
		startAppAd.showAd(new AdDisplayListener() {
			@Override
			public void adHidden(Ad ad) {

			}

			@Override
			public void adDisplayed(Ad ad) {

			}

			@Override
			public void adClicked(Ad ad) {

			}

			@Override
			public void adNotDisplayed(Ad ad) {

			}
		});

	}

	/**
	 * Uses a new local StartAppAd, so its video listener never touches the field used for
	 * interstitials.
	 */
	private void loadRewardedVideo() {
		AppUtils.showProgressDialog(getActivity(), "Please wait video is loading.....");
		// Create the StartAppAd object
		final StartAppAd startAppAd = new StartAppAd(getActivity());
		// The listener is set before loadAd so a completion during playback is already routed to
		// awardPoints.
		startAppAd.setVideoListener(new VideoListener() {
			@Override
			public void onVideoCompleted() {
				// Points are granted only on completion; receiving or showing the ad awards
				// nothing.
				awardPoints();
			}
		});
		// Load a video ad
		startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
			@Override
			public void onReceiveAd(Ad ad) {
				// Show the video ad
				startAppAd.showAd();
				AppUtils.hideProgressDialog();
			}

			@Override
			public void onFailedToReceiveAd(Ad ad) {
				// On failure the progress dialog is closed but no message is shown, so the user
				// simply returns to the list.
				AppUtils.hideProgressDialog();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();

		((MakeMoney_MainActivity) getActivity()).updatePoints("" + AppUtils.getPreference(getActivity(), AppConstants.KEY_TOTAL_POINTS, "0"));

		// Report a pending reward once
		if (AppUtils.getPreference(getActivity(), AppConstants.KEY_REWARD_PENDING, "").equalsIgnoreCase("true")) {
			// The flag is cleared before the dialog is built, so a later resume does not show the
			// same reward again.
			AppUtils.setPreference(getActivity(), AppConstants.KEY_REWARD_PENDING, "false");
			final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.makemoney_dialog_earn_points);
			TextView tvEarnPoint = (TextView) dialog.findViewById(R.id.tv_earn_point);
			// The reward is only displayed from its preference; this method does not add it to
			// KEY_TOTAL_POINTS, and an unset value shows as "+ point".
			String reward = AppUtils.getPreference(getActivity(), AppConstants.KEY_REWARD_POINTS, "");
			tvEarnPoint.setText("You have earn +" + reward + " point");
			TextView tvOkay = (TextView) dialog.findViewById(R.id.tv_okay);
			tvOkay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	}
}
