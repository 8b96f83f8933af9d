#!/usr/bin/env bash
# Prints the flattened <dependency> list for pom.xml (replace the list after the "flattened"
# comment there). Roots are the Android libraries the app uses directly; --force pins a version
# (androidx.core stays below 1.7 and appcompat at 1.3.1: their resources must link against
# Debian's framework-res, API 29); --exclude drops a module. Needs python3 and Maven.
cd "$(dirname "$0")/.."
exec python3 tools/aar-closure.py --xml \
  com.qmuiteam:qmui:2.0.1 androidx.appcompat:appcompat:1.3.1 com.google.android.material:material:1.4.0 \
  androidx.recyclerview:recyclerview:1.2.1 androidx.viewpager2:viewpager2:1.0.0 \
  androidx.swiperefreshlayout:swiperefreshlayout:1.1.0 androidx.lifecycle:lifecycle-extensions:2.2.0 \
  androidx.databinding:databinding-runtime:9.0.0 androidx.databinding:databinding-adapters:9.0.0 \
  androidx.databinding:viewbinding:9.0.0 androidx.room:room-runtime-android:2.7.0 \
  io.github.cymchad:BaseRecyclerViewAdapterHelper:3.0.14 com.blankj:utilcodex:1.31.1 \
  com.liulishuo.okdownload:okdownload:1.0.7 com.jakewharton.rxbinding3:rxbinding:3.1.0 \
  com.airbnb.android:lottie:6.6.0 no.nordicsemi.android:ble:2.7.5 com.github.bumptech.glide:glide:4.16.0 \
  com.uber.autodispose:autodispose:1.4.0 com.uber.autodispose:autodispose-android-archcomponents:1.4.0 \
  io.reactivex.rxjava2:rxandroid:2.1.1 io.reactivex.rxjava2:rxjava:2.2.21 \
  org.jetbrains.kotlin:kotlin-stdlib:2.2.10 \
  --force androidx.databinding:databinding-runtime:9.0.0 --force androidx.databinding:databinding-common:9.0.0 \
  --force androidx.databinding:viewbinding:9.0.0 \
  --force androidx.appcompat:appcompat:1.3.1 --force androidx.appcompat:appcompat-resources:1.3.1 \
  --force androidx.core:core:1.6.0 --force androidx.core:core-ktx:1.6.0 --force androidx.activity:activity:1.2.4 \
  --force org.jetbrains.kotlin:kotlin-stdlib:2.2.10 \
  --exclude org.jetbrains.kotlin:kotlin-stdlib-jdk7 --exclude org.jetbrains.kotlin:kotlin-stdlib-jdk8 \
  --exclude org.jetbrains.kotlin:kotlin-android-extensions-runtime
