package hometabs

import io.flutter.embedding.android.FlutterFragment

/**
 * The home screen drawn by Flutter. HomeActivityV2 keeps the one it hosts (setFlutterFragment) and
 * hands it the activity's events: back, results, new intents, resume, permissions, trim memory and
 * user leave, all as FlutterFragment takes them.
 */
class HomeFlutterFragment : FlutterFragment()
