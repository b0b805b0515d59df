#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
// Hue and saturation (both 0..1) replace the texel's own; its brightness is kept.
uniform float hue;
uniform float saturation;

void main() {
	vec4 texel = texture2D(u_texture, v_texCoords);
	float value = max(texel.r, max(texel.g, texel.b));
	vec3 p = abs(fract(vec3(hue) + vec3(1.0, 2.0 / 3.0, 1.0 / 3.0)) * 6.0 - 3.0);
	vec3 rgb = value * mix(vec3(1.0), clamp(p - 1.0, 0.0, 1.0), saturation);
	gl_FragColor = v_color * vec4(rgb, texel.a);
}
