// Stand-in for the Flutter engine (not served): the Dart side of an engine; no Dart runs, so nothing reaches it.
package io.flutter.embedding.engine.dart;

public class DartExecutor {
}
