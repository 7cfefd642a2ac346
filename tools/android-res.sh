#!/bin/bash
# Unpacks the AARs' classes into target/classes (main) and target/test-classes (test), then links
# the resources with aapt into R classes and target/resources.ap_.
set -e
for scope in main test; do
    out=target/$([ $scope = main ] && echo classes || echo test-classes)
    mkdir -p $out
    for aar in target/aars/$scope/*.aar; do
        dir=${aar%.aar}
        rm -rf $dir && unzip -qo $aar -d $dir
        for jar in $dir/classes.jar $dir/libs/*.jar; do
            [ -f $jar ] && { unzip -qo $jar -d $out -x 'META-INF/*' || [ $? = 11 ]; }
        done
    done
done
res=() packages=()
for dir in target/aars/main/*/; do
    if [ -n "$(ls -A $dir/res 2>/dev/null)" ]; then
        # aapt v1 does not read aapt2's <id name="x"/>
        find $dir/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S $dir/res)
    fi
    [ -s $dir/R.txt ] && packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml))
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages $(IFS=:; echo "${packages[*]}") -J target/generated-sources/r -F target/resources.ap_
