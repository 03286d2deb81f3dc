# Writes res/values/public.xml from R.java: each resource at R's id. The node_modules
# resources of the JavaScript bundle have names too long for aapt's files, so they are
# declared here too, as blank placeholders: a transparent drawable, a raw pointing at one blank file.
BEGIN { print "<resources>" }
/static final class/ { type = $5 }
/public static int/ {
  name = $4; id = $6 + 0
  if (type == "style") gsub(/_/, ".", name)
  printf "  <public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", type, name, id
  if (name ~ /^__node_modules/ && type == "drawable") printf "  <drawable name=\"%s\">#00000000</drawable>\n", name
  if (name ~ /^__node_modules/ && type == "raw") printf "  <item type=\"raw\" name=\"%s\">@raw/placeholder_font</item>\n", name
}
END { print "</resources>" }
