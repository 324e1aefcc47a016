#!/usr/bin/env bash
# Copies the sources to compile, unpacks the AARs onto the class path and makes every R class from one resource table with aapt.
set -euo pipefail
target=$1
cd "$(dirname "$0")/.."
# the sources: src/main/java and stubs/, less the files that src-excludes.txt names
mkdir -p "$target/src" && find "$target/src" -type f ! -name R.java -delete
cp -rp src/main/java/. stubs/. "$target/src/"
while read -r f; do [ -n "$f" ] && rm -f "$target/src/$f"; done < src-excludes.txt
rm -rf "$target/aar-x" && mkdir -p "$target/aar-x" "$target/classes"
res_args=() packages=()
for aar in "$target"/aar/*.aar; do
  dir="$target/aar-x/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
  if [ -d "$dir/res" ]; then
    rm -rf "$dir"/res/*-v3[0-9]*
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g; s/<attr format="[^"]*" (name="android:)/<attr \1/g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
python3 tools/jetify.py "$target/classes/com/alibaba/android/arouter"
# packages that the code imports R from, less those that hold hand-written R$x classes
own=$(find src/main/java stubs -name 'R$*.java' | sed -E 's#^(src/main/java|stubs)/##; s#/R\$[^/]*$##; s#/#.#g' | sort -u)
for p in $(grep -rhoE '\b(com|cn|app)\.[a-z0-9_.]+\.R(\$[a-z]+)?\b[;.]' src/main/java stubs | sed -E 's/\.R(\$[a-z]+)?[;.]$//' | sort -u); do
  grep -qx "$p" <<<"$own" || packages+=("$p")
done
extra=$(printf '%s\n' "${packages[@]}" | grep -vx com.lansator.needou | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/src" -F "$target/app.ap_" -S src/main/res "${res_args[@]}" --extra-packages "$extra"
